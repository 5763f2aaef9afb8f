package app.ui;

import android.util.Log;

public class Logger2 {

	/**
	 * Messages below INFO are dropped unless forced.
	 */
	int minLevel = Log.INFO;

    /**
     * @param level
     *            Log level to check.
     * @return True if the specified level is enabled.
     */
    public boolean isLoggable(int level) {
        // Log levels rise from VERBOSE to ASSERT, so with the default minimum DEBUG fails and WARN
        // passes.
        return minLevel <= level;
    }

	/**
     * Print the message unless level is lower than the minimum level.
     *
     * @param level
     *            The {@link Log} level of the message.
     * @param tag
     *            The tag to use for the {@link Log} print.
     * @param message
     *            A message to print.
     */
    public void log(int level, String tag, String message) {
        print(level, tag, message, /* force */ false);
    }

    /**
     * Print the message unless {@code force} is false and level is lower
     * than the minimum level.
     *
     * @param level
     *            The {@link Log} level of the message.
     * @param tag
     *            The tag to use for the {@link Log} print.
     * @param message
     *            A message to print.
     * @param force
     *            True to force {@code message} to be logged, regardless of
     *            whether {@code level} is currently loggable.
     */
    public void print(int level, String tag, String message, boolean force) {
    	// Forcing bypasses only the minimum level set here.
    	if (force || isLoggable(level)) {
    		Log.println(level, tag, message);
    	}
    }

}
