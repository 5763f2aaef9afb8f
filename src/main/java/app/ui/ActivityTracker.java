/*
 * Lets callers subscribe to the lifecycle events of every activity in the application. The
 * constructor gets the Application from any context and creates a LifecycleRegistrar only on Ice
 * Cream Sandwich or later. register then wraps each ActivityListener in a LifecycleDispatcher,
 * hands it to the platform and keeps it in a set. ActivityListener has empty defaults, so
 * subclasses override only the events they need.
 */
package app.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;

/**
 * To track {@link Activity} lifecycle events.
 */
public final class ActivityTracker {
    private final Application application;
    public LifecycleRegistrar registrar;

    /**
     * Create a new {@link ActivityTracker}.
     */
    public ActivityTracker(Context context) {
        this.application = (Application) context.getApplicationContext();
        // On older platforms registrar stays null, so register returns false and the listener
        // receives no events.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registrar = new LifecycleRegistrar(application);
        }
    }

    public final boolean register(ActivityListener listener) {
        return registrar != null && registrar.register(listener);
    }

    /**
     * Used to register {@link ActivityListener} objects.
     */
    public static final class LifecycleRegistrar {
        public final Application application;
        /**
         * Each successful register adds its dispatcher here.
         */
        public final HashSet<LifecycleDispatcher> listeners = new HashSet<>();

        LifecycleRegistrar(Application application) {
            this.application = application;
        }

        /**
         * Register a new {@link ActivityListener}.
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public boolean register(ActivityListener listener) {
            // When application is null, nothing is registered and the method reports false.
            if (application != null) {
                // A new dispatcher is made on every call, so registering the same listener twice
                // delivers each event to it twice.
                LifecycleDispatcher dispatcher = new LifecycleDispatcher(this, listener);
                application.registerActivityLifecycleCallbacks(dispatcher);
                listeners.add(dispatcher);
                return true;
            }
            return false;
        }
    }

    /**
     * A callback class for listening to {@link Activity} lifecycle events.
     */
    public static abstract class ActivityListener {
        public ActivityListener() {
        }

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }
}
