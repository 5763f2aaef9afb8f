package app.ui;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * Settings of the default event bus, applied once at application start. When enabled is false,
 * events nobody receives are neither logged nor re-posted as NoSubscriberEvent.
 */
public final class EventBusOptions {
    public boolean enabled = true;
    private boolean started;

    /** Installs the default bus with these settings; later calls do nothing. */
    public synchronized void start() {
        // Later calls return at once, so changing enabled after the first start has no effect.
        if (started) {
            return;
        }
        // Set before the install, so an install that fails is not tried again.
        started = true;
        try {
            EventBus.builder()
                    .logNoSubscriberMessages(enabled)
                    .sendNoSubscriberEvent(enabled)
                    .installDefaultEventBus();
        } catch (EventBusException e) {
            // The default bus was already created (for example by an earlier getDefault call);
            // it keeps its settings.
        }
    }
}
