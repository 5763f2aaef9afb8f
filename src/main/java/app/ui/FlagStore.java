/*
 * Process-wide holder of one boolean switch that starts false, reached through a lazily created
 * singleton.
 */
package app.ui;

public class FlagStore implements AnalyticsSettings {
    private static volatile FlagStore instance;
    private boolean enabled = false;

    public static FlagStore getInstance() {
        // The volatile field and the second check under the lock keep it to one instance across
        // threads.
        if (instance == null) {
            synchronized (FlagStore.class) {
                if (instance == null)
                    instance = new FlagStore();
            }
        }
        return instance;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
