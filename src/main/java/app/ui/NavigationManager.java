package app.ui;

/**
 * Process-wide holder for the current navigator, which may be null.
 */
public class NavigationManager {

    public Navigator navigator;

    public static volatile NavigationManager instance;

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static NavigationManager getInstance() {
        if (instance == null) {
            synchronized (NavigationManager.class) {
                if (instance == null)
                    instance = new NavigationManager();
            }
        }
        return instance;
    }
}
