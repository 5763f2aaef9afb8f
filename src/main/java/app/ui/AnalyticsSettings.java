package app.ui;

/**
 * An on/off switch for analytics (FlagStore, AnalyticsTracker2).
 */
public interface AnalyticsSettings {
    /**
     * Turns analytics on or off; isEnabled reports the current state.
     */
    void setEnabled(boolean enabled);

    boolean isEnabled();
}
