/*
 * Lazily created, process-wide holder for one shared LoadListener field.
 */
package app.ui;

public class AppSingleton3
{
    public static volatile AppSingleton3 instance = null;
    public LoadListener settings;

    public static AppSingleton3 getInstance() {
        // Double-checked locking: the volatile field lets calls after the first skip the lock and
        // still see a fully built instance.
        if (instance == null) {
            synchronized (AppSingleton3.class) {
                if (instance == null) {
                    instance = new AppSingleton3();
                }
            }
        }
        return instance;
    }
}
