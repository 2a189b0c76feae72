package vivo;

import android.database.ContentObserver;

/**
 * Queries its type again on every change, so VivoIdManager.oaid follows the provider.
 */
public class IdObserver extends ContentObserver {
    public final int type;

    public IdObserver(VivoIdManager manager, int type) {
        // No Handler, so onChange is not posted to a looper.
        super(null);
        this.type = type;
    }

    @Override
    public void onChange(boolean selfChange) {
        // The package is null, which query does not read for type 0.
        VivoIdManager.query(type, null);
    }
}
