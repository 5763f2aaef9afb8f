package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app comes to the foreground (its first activity starts) and when it goes
 * to the background (its last started activity stops).
 */
public final class ForegroundDetector implements Application.ActivityLifecycleCallbacks {

    /** Receives foreground and background changes, with the activity that caused them. */
    public interface ActivityLifecycleListener {
        void onBecameForeground(Activity activity);

        void onBecameBackground(Activity activity);
    }

    private final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount;

    public ForegroundDetector(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void addListener(ActivityLifecycleListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ActivityLifecycleListener listener) {
        listeners.remove(listener);
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onBecameForeground(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
        // A configuration change stops and restarts the activity; it is not a trip to the
        // background.
        if (startedCount == 0 && !activity.isChangingConfigurations()) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onBecameBackground(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
