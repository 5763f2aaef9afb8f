package app.ui;

import de.greenrobot.event.EventBus;

/**
 * Process-wide access to the event bus the app's screens register with.
 */
public final class EventBusHolder {
    private static volatile EventBusHolder instance;

    /**
     * The bus is fetched when this holder is created. If that happens before
     * EventBusOptions.start, the default bus already exists with standard settings and start
     * cannot change them.
     */
    public EventBus bus = EventBus.getDefault();

    public static EventBusHolder getInstance() {
        // Double-checked locking. instance is volatile, so other threads see a fully built holder.
        if (instance == null) {
            synchronized (EventBusHolder.class) {
                if (instance == null) {
                    instance = new EventBusHolder();
                }
            }
        }
        return instance;
    }
}
