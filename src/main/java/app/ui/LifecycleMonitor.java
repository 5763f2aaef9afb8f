package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the app's activities so that a notice can wait until an activity is in front: after
 * requestNotify, the listeners are told (once) shortly after an activity is resumed.
 */
public final class LifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Told with the resumed activity once a requested notice is due.
     */
    public interface ActivityLifecycleListener {
        void onNotify(Activity activity);
    }

    // Gives a quick pause/resume pair (such as an activity switch) time to settle.
    private static final long NOTIFY_DELAY_MS = 500;

    private final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    private final Timer timer = new Timer("LifecycleMonitor", true);
    private Activity currentActivity;
    boolean resumed;
    boolean pending;

    public LifecycleMonitor(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    static void setActive(LifecycleMonitor monitor, boolean active) {
        monitor.pending = active;
    }

    static List<ActivityLifecycleListener> getListeners(LifecycleMonitor monitor) {
        return monitor.listeners;
    }

    public final void addListener(ActivityLifecycleListener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(ActivityLifecycleListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Asks for the listeners to be told; at once (after the delay) if an activity is in front,
     * otherwise when the next one resumes.
     */
    public final void requestNotify() {
        this.pending = true;
        if (this.resumed && this.currentActivity != null) {
            this.timer.schedule(new ListenerNotifyTask(this, this.currentActivity), NOTIFY_DELAY_MS);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.resumed = true;
        this.currentActivity = activity;
        if (this.pending) {
            this.timer.schedule(new ListenerNotifyTask(this, activity), NOTIFY_DELAY_MS);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.resumed = false;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
