/*
 * Filters by priority. isLoggable passes any priority at or above minPriority, so a minimum of
 * INFO passes WARN and ERROR but drops DEBUG.
 */
package logger;

public class LogSink {
    public int kind;
    public int minPriority;

    public LogSink(int kind, int minPriority) {
        this.kind = kind;
        this.minPriority = minPriority;
    }

    public boolean isLoggable(int priority) {
        return priority >= minPriority;
    }
}
