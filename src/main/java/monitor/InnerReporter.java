/*
 * Singleton error reporter. reportCustomErr logs the message and throwable at error priority,
 * using type as the log tag. limit, count and enabled are public statics shared by callers, and
 * limit starts at -1.
 */
package monitor;

import android.util.Log;

public final class InnerReporter {
    public static int limit = -1;
    public static int count;
    public static boolean enabled = true;

    private static final InnerReporter INSTANCE = new InnerReporter();

    public static InnerReporter get() {
        return INSTANCE;
    }

    public void reportCustomErr(String message, String type, Throwable throwable) {
        Log.e(type, message, throwable);
    }
}
