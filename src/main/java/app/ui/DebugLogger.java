/*
 * Process-wide log collector that appends lines to an in-memory buffer only while enabled is true,
 * and it starts disabled.
 */
package app.ui;

public class DebugLogger {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DebugLogger instance = null;
    public boolean enabled = false;
    public StringBuilder logBuffer = new StringBuilder();

    private DebugLogger() {
    }

    public static DebugLogger getInstance() {
        if (instance == null) {
            synchronized (DebugLogger.class) {
                if (instance == null) {
                    instance = new DebugLogger();
                }
            }
        }
        return instance;
    }

    public final void log(final String text) {
        if (enabled) {
            // Each entry ends with a newline.
            logBuffer.append(text + "\n");
        }
    }
}
