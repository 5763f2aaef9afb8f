/*
 * Adapts an ActivityTracker.ActivityListener to the platform's
 * Application.ActivityLifecycleCallbacks. Each of the seven lifecycle callbacks is passed
 * unchanged to the listener method of the same name. LifecycleRegistrar.register creates one
 * instance per call and registers it with the Application.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class LifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    private ActivityTracker.LifecycleRegistrar registrar;
    private ActivityTracker.ActivityListener listener;

    LifecycleDispatcher(ActivityTracker.LifecycleRegistrar registrar,
                        ActivityTracker.ActivityListener listener) {
        this.registrar = registrar;
        // listener must not be null: every callback calls it, so a null listener throws
        // NullPointerException on the first lifecycle event.
        this.listener = listener;
    }

    @Override public final void onActivityCreated(Activity activity, Bundle bundle) {
        listener.onActivityCreated(activity, bundle);
    }

    @Override public final void onActivityStarted(Activity activity) {
        listener.onActivityStarted(activity);
    }

    @Override public final void onActivityResumed(Activity activity) {
        listener.onActivityResumed(activity);
    }

    @Override public final void onActivityPaused(Activity activity) {
        listener.onActivityPaused(activity);
    }

    @Override public final void onActivityStopped(Activity activity) {
        listener.onActivityStopped(activity);
    }

    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        listener.onActivitySaveInstanceState(activity, bundle);
    }

    @Override public final void onActivityDestroyed(Activity activity) {
        listener.onActivityDestroyed(activity);
    }
}
