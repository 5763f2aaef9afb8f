package app.ui;

/**
 * Logging, analytics and timing hooks the login flow reports to.
 */
public interface TrackingCallback {
    /** Reports the title of the screen now shown. */
    void setTitle(String title);

    void logDebug(String message);

    void logInfo(String message);

    void logEvent(String category, String action, String label);

    void logEventWithValue(String category, String action, String label, Long value);

    /** Records the start time and returns it. */
    long markStart();

    /**
     * Counterpart of markStart, as elapsedSinceSplit is of markSplit.
     */
    long elapsedSinceStart();

    /** Records a split time and returns it. */
    long markSplit();

    long elapsedSinceSplit();
}
