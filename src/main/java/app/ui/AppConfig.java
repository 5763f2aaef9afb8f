package app.ui;

/**
 * Process-wide runtime switches: debug dialogs (which show the id a screen loads), the answer of
 * the last confirm dialog, and whether analytics may send.
 */
public class AppConfig {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile AppConfig instance;

    /** Shows the loaded id in a dialog on detail screens; off in normal use. */
    public boolean debugMode = false;
    /** Same switch, as read by the promotion detail screen. */
    public boolean showProgressDialog = false;
    /** Same switch, as read by the info module detail screen. */
    public boolean enableDialog = false;
    /** True when the last confirm dialog was confirmed, false when it was cancelled. */
    public boolean confirmed = false;
    /**
     * Analytics may send until this is cleared.
     */
    public boolean analyticsEnabled = true;

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }
}
