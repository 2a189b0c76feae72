/*
 * Holds the shared LogSink, of kind 0, which passes INFO priority and above.
 */
package logs;

import android.util.Log;

import logger.LogSink;

public final class Logs {
    public static LogSink sink = new LogSink(0, Log.INFO);
}
