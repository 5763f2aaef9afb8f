package app.ui;

/**
 * Sends user-action events to the analytics trackers. Screens reach it through the shared
 * instance's delegate; the static sendEvent does the same directly.
 */
public final class EventTracker {

    /** Receives an event with its category, action and label. */
    public interface Delegate {
        void sendEvent(String category, String action, String label);
    }

    private static volatile EventTracker instance;

    /**
     * The default delegate calls the static sendEvent, so both routes go through the same tracker
     * check.
     */
    public Delegate delegate = new AnalyticsDelegate();

    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    /** Nothing is sent before the analytics trackers are set up. */
    public static void sendEvent(String category, String action, String label) {
        // Events sent before the trackers exist are dropped, not queued.
        if (AnalyticsTracker2.trackers != null) {
            AnalyticsTracker2.sendEvent(category, action, label);
        }
    }

    static final class AnalyticsDelegate implements Delegate {
        @Override
        public final void sendEvent(String category, String action, String label) {
            EventTracker.sendEvent(category, action, label);
        }
    }
}
