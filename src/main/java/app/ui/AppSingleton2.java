package app.ui;

public class AppSingleton2 {
    public static volatile AppSingleton2 instance;
    public AppHelper helper;

    /**
     * Double-checked locking; the volatile field lets the unsynchronized first read see a fully
     * built instance.
     */
    public static AppSingleton2 getInstance() {
        if (instance == null) {
            synchronized (AppSingleton2.class) {
                if (instance == null) {
                    instance = new AppSingleton2();
                }
            }
        }
        return instance;
    }
}
