package app.ui;

/**
 * Process-wide holder of the hook told when the user moves on to the next login step.
 */
public class AppSingleton4 {

    /**
     * volatile serves the double-checked creation; delegate stays null until a host sets it.
     */
    public static volatile AppSingleton4 instance;
    public Delegate delegate;

    public static AppSingleton4 getInstance() {
        if (instance == null) {
            synchronized (AppSingleton4.class) {
                if (instance == null) {
                    instance = new AppSingleton4();
                }
            }
        }
        return instance;
    }

    public interface Delegate {
        void onNextStep();
    }
}
