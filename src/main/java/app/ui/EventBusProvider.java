package app.ui;

/**
 * Holds the one set of event bus options that the application configures at start.
 */
public final class EventBusProvider {

    private static EventBusOptions bus;

    private EventBusProvider() {
    }

    /**
     * Synchronized so that two threads cannot create two option sets.
     */
    public static synchronized EventBusOptions getBus() {
        if (bus == null) {
            bus = new EventBusOptions();
        }
        return bus;
    }
}
