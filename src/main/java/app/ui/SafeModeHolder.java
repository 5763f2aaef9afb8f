package app.ui;

/**
 * Process-wide singleton read once when the application starts.
 */
public enum SafeModeHolder {
    /**
     * As a single enum constant, the JVM creates it once, on first use, with no extra locking.
     */
    INSTANCE
}
