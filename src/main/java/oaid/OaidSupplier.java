/*
 * Contract for fetching an id string, an OaidResult query and an OS version check.
 */
package oaid;

import android.content.Context;

public interface OaidSupplier {
    String getOaid(Context context);

    OaidResult queryNubiaId(Context context);

    boolean isAndroidQOrAbove(Context context);
}
