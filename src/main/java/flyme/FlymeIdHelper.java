/*
 * Process-wide singleton that checks whether a content provider with a fixed authority exists and
 * turns its cursor into a FlymeIdResult. The check acquires a client, records whether one came
 * back, and closes it at once. The answer stays in supported until a forced check or refresh runs
 * again. cache is one public FlymeIdCache shared by every caller of getInstance.
 */
package flyme;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;

public final class FlymeIdHelper {
    private static final FlymeIdHelper INSTANCE = new FlymeIdHelper();

    public FlymeIdCache cache = new FlymeIdCache("oaid");
    private Boolean supported;

    public static FlymeIdHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the device has the Flyme id provider; checked once and remembered, unless forced.
     */
    public boolean isSupported(Context context, boolean force) {
        // A null in supported means no check has run yet, so the first call always queries.
        if (supported == null || force) {
            ContentProviderClient client = context.getContentResolver().acquireContentProviderClient("com.meizu.flyme.openidsdk");
            supported = client != null;
            if (client != null) {
                client.close();
            }
        }
        return supported;
    }

    public void refresh(Context context) {
        isSupported(context, true);
    }

    public static FlymeIdResult parse(Cursor cursor) {
        FlymeIdResult result = new FlymeIdResult();
        // An empty cursor leaves the result at its defaults: null value, code 0 and expiresAt 0.
        if (cursor.moveToFirst()) {
            result.value = cursor.getString(cursor.getColumnIndex("value"));
            result.code = cursor.getInt(cursor.getColumnIndex("code"));
            result.expiresAt = cursor.getLong(cursor.getColumnIndex("expired"));
        }
        return result;
    }
}
