package app.ui;

import android.support.v4.app.Fragment;

public class AppSingleton2 {
    public static volatile AppSingleton2 instance;
    public AppHelper helper;
    /** Host actions of the login flow: after a login redirect, and the help call button. */
    public Delegate delegate;

    public interface Delegate {
        /** The login finished and the screen received its redirect event. */
        void handleContentRedirect(Fragment fragment);

        void startCall();
    }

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
