package app.ui;

import android.util.Log;

/**
 * Writes messages to logcat under one tag, with the stack trace of an optional throwable.
 */
public final class AppLog2 {

    private static final String TAG = "TorlaNix";
    private static final AppLog2 instance = new AppLog2();

    private AppLog2() {
    }

    public static AppLog2 getInstance() {
        return instance;
    }

    /**
     * priority is a {@link Log} level such as {@link Log#INFO} (4).
     */
    public final void write(int priority, String message, Throwable throwable) {
        // A null message logs as an empty line, or as a newline followed by the stack trace.
        String text = message == null ? "" : message;
        if (throwable != null) {
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        // priority is passed as given, so it must be a Log level.
        Log.println(priority, TAG, text);
    }
}
