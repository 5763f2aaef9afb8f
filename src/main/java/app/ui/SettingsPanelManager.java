package app.ui;

/**
 * Process-wide holder of the settings panel a host may install; callers skip it when null.
 */
public final class SettingsPanelManager {

    /**
     * volatile for the double-checked creation below. The instance is made on first call and never
     * replaced.
     */
    private static volatile SettingsPanelManager instance;

    public Panel panel;

    public interface Panel {
        void show();

        void hide();
    }

    public static SettingsPanelManager getInstance() {
        if (instance == null) {
            synchronized (SettingsPanelManager.class) {
                if (instance == null) {
                    instance = new SettingsPanelManager();
                }
            }
        }
        return instance;
    }
}
