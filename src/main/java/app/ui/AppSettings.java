package app.ui;

import de.greenrobot.event.EventBus;

/**
 * Process-wide login settings and the hooks a host can install for the login screens. Each hook is
 * optional: callers check for null and skip what is not installed.
 */
public class AppSettings {

    /**
     * Public, so an assignment here replaces the instance every caller gets; volatile serves the
     * double-checked creation.
     */
    public static volatile AppSettings instance;

    /** API key of a third-party login, set once its web page hands the token back. */
    public String apiKey = "";
    /** Supplies the tokens of the current session. */
    public Session session;
    /** The login template in use; when set, login calls send the shop id. */
    public Object template;
    /** Supplies member tokens and takes a coupon code entered during login. */
    public Config config;
    /** Bus on which the login screens receive their events while started. */
    public EventBus eventBus;
    /** Told about each login step. */
    public Delegate delegate;
    /** Told when a login request starts and ends. */
    public LoadListener loadListener;

    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing without a listener. Nothing counts begins against ends, so pairing them is up
     * to the callers.
     */
    public final void startLoading() {
        if (this.loadListener != null) {
            this.loadListener.onBegin();
        }
    }

    public final void stopLoading() {
        if (this.loadListener != null) {
            this.loadListener.onEnd();
        }
    }

    /**
     * Null until a host installs it, like every hook here.
     */
    public interface Session {
        String getAccessToken();

        String getDeviceToken();
    }

    /**
     * setCouponCode takes a code the user entered during login.
     */
    public interface Config {
        String getAccessToken();

        String getMemberToken();

        void setCouponCode(String couponCode);
    }

    /**
     * Each method is called only when a host has installed a delegate.
     */
    public interface Delegate {
        void next();

        void register(Object screen);

        void unregister(Object screen);

        void saveCellPhone(String cellPhone);
    }
}
