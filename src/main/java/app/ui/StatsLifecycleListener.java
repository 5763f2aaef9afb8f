/*
 * Relays app-level foreground and background changes from ForegroundDetector to a stats tracker:
 * coming forward starts a session, and going back runs the tracker's background call.
 */
package app.ui;

import android.app.Activity;

/**
 * Forwards foreground and background transitions to the stats tracker.
 */
public class StatsLifecycleListener implements ForegroundDetector.ActivityLifecycleListener {

    private AppsFlyerTracker statsTracker;

    StatsLifecycleListener(AppsFlyerTracker statsTracker) {this.statsTracker = statsTracker;}
    @Override
    public final void onBecameForeground(final Activity activity) {

        AppLog.logDebug("onBecameForeground");
        // The foreground time goes into a static field on the tracker class, so it is shared by
        // every tracker instance and is set before the session call runs.
        AppsFlyerTracker.foregroundTime = System.currentTimeMillis();

        statsTracker.trackSession(activity, null, null);
    }

    @Override
    public final void onBecameBackground(final Activity activity) {

        AppLog.logDebug("onBecameBackground");
        AppLog.logDebug("callStatsBackground background call");

        // Passes the application context, which outlives the activity that is going to the
        // background.
        statsTracker.callStatsBackground(activity.getApplicationContext());

    }

    public StatsLifecycleListener() {
    }
}
