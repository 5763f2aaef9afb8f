/*
 * Keeps the owning KitManager's activity field pointing, through a weak reference, at the activity
 * most recently created, started or resumed; paused, stopped and destroyed events leave it
 * unchanged.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

final class ActivityRefListener extends ActivityTracker.ActivityListener {
    private KitManager owner;

    ActivityRefListener(KitManager owner) {
        super();
        this.owner = owner;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        owner.activity = new WeakReference<>(activity);
    }

    @Override public void onActivityStarted(Activity activity) {
        owner.activity = new WeakReference<>(activity);
    }

    @Override public void onActivityResumed(Activity activity) {
        owner.activity = new WeakReference<Activity>(activity);
    }
}
