package app.ui;

import android.util.Log;

/**
 * Warnings of the crash-report settings loader.
 */
public final class Logs {

    /**
     * All messages use this tag.
     */
    private static final String TAG = "Fabric";

    private Logs() {
    }

    /**
     * Called when a wait for the settings data is interrupted.
     */
    public static void logWarning() {
        // This only logs; the thread's interrupt flag is left untouched.
        Log.w(TAG, "Interrupted while waiting for settings data.");
    }
}
