package app.ui;

/**
 * Supplies the current time for availability checks, in milliseconds since the epoch.
 */
public final class ServerTimeProvider {
    public static ServerTimeProvider instance;

    public long getTime() {
        // This reads the device clock, so the value moves whenever the system time is changed on
        // the device.
        return System.currentTimeMillis();
    }
}
