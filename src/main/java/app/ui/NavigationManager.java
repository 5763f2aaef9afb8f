package app.ui;

/**
 * Process-wide holder for the current navigator and for the host's tracking delegate; either may
 * be null.
 */
public class NavigationManager {

    public Navigator navigator;

    /** Receives screen titles, analytics events and login timers from the login screens. */
    public TrackingCallback delegate;

    public static volatile NavigationManager instance;

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static NavigationManager getInstance() {
        if (instance == null) {
            synchronized (NavigationManager.class) {
                if (instance == null)
                    instance = new NavigationManager();
            }
        }
        return instance;
    }

    // The calls below are skipped (or return 0) while no delegate is set.

    public final void setTitle(String title) {
        if (this.delegate != null) {
            this.delegate.setTitle(title);
        }
    }

    public final void trackEvent(String category, String action, String label) {
        if (this.delegate != null) {
            this.delegate.logEvent(category, action, label);
        }
    }

    public final void showTimedMessage(String category, String action, String label, long value) {
        if (this.delegate != null) {
            this.delegate.logEventWithValue(category, action, label, value);
        }
    }

    public final long getStartTimeMillis() {
        return this.delegate != null ? this.delegate.markStart() : 0L;
    }

    public final long getEndTimeMillis() {
        return this.delegate != null ? this.delegate.markSplit() : 0L;
    }

    public final long getTimeMillis() {
        return this.delegate != null ? this.delegate.elapsedSinceStart() : 0L;
    }
}
