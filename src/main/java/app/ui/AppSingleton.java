package app.ui;

public class AppSingleton {
    public static volatile AppSingleton instance;
    public ActionListener session;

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
