/*
 * Process-wide static state for reading an OAID from a content provider. init must run before
 * query, because query uses the stored context and would fail on a null one. init keeps the
 * application context, creates instance, and records in supported whether the provider authority
 * resolves. query with type 0 stores the first row's value column in oaid; other types do nothing.
 */
package vivo;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class VivoIdManager {
    public static Context context;
    public static VivoIdManager instance;
    public static boolean supported;
    public static String oaid;
    public static IdObserver observer;

    public static void init(Context appContext) {
        // Only the first call takes effect; the fields must be reset to null before init can run
        // again.
        if (context == null) {
            // The application context is kept, so the static field holds no shorter-lived context
            // such as an activity.
            context = appContext.getApplicationContext();
            instance = new VivoIdManager();
            // The client is acquired only to test that the authority exists, and it is released
            // straight away.
            ContentProviderClient client = context.getContentResolver().acquireContentProviderClient("com.vivo.vms.IdProvider");
            supported = client != null;
            if (client != null) {
                client.close();
            }
        }
    }

    /**
     * Type 0 reads the OAID into oaid.
     */
    public static void query(int type, String packageName) {
        if (type == 0) {
            // A null cursor, as when no provider answers, leaves oaid unchanged.
            Cursor cursor = context.getContentResolver().query(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null, null, null, null);
            if (cursor != null) {
                try {
                    // Only the first row is read; an empty cursor leaves oaid at its earlier
                    // value.
                    if (cursor.moveToNext()) {
                        // If this read throws, for example when the value column is missing, the
                        // exception is ignored and oaid keeps its earlier value.
                        oaid = cursor.getString(cursor.getColumnIndex("value"));
                    }
                } catch (Exception ignored) {
                } finally {
                    // Closed whether or not the read succeeded.
                    cursor.close();
                }
            }
        }
    }
}
