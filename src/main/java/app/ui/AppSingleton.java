package app.ui;

public class AppSingleton {
    public static volatile AppSingleton instance;
    public ActionListener session;
    /** Told whether the Facebook login started from a login screen succeeded. */
    public FacebookManager.FacebookLoginCallback callbackInterface;
    /** Keeps the token a third-party login hands back. */
    public TokenHelper helper;

    public interface TokenHelper {
        void saveToken(String token);
    }

    /**
     * Double-checked locking; the volatile field makes the published instance fully constructed
     * for other threads.
     */
    public static AppSingleton getInstance() {
        if (instance == null) {
            synchronized (AppSingleton.class) {
                if (instance == null) {
                    instance = new AppSingleton();
                }
            }
        }
        return instance;
    }
}
