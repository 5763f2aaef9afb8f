/*
 * Serves as the NavigationManager delegate for MainActivity. Titles and log lines go to the
 * activity and AppLog, events and timings go to AnalyticsTracker, and two stopwatches keep their
 * start marks in the activity's loginTime and registerTime fields.
 */
package app.ui;

public final class MainActivityTrackingCallback implements TrackingCallback {
    private MainActivity timer;

    MainActivityTrackingCallback(MainActivity activity) {
        this.timer = activity;
    }

    @Override
    public final void setTitle(String title) {
        this.timer.setTitle(title);
    }

    @Override
    public final void logDebug(String message) {
        MainActivity.logDebugMessage(message);
    }

    @Override
    public final void logInfo(String message) {
        MainActivity.logInfoMessage(message);
    }

    @Override
    public final void logEvent(String category, String action, String label) {
        AnalyticsTracker.trackUserEvent(category, action, label);
    }

    @Override
    public final void logEventWithValue(String category, String action, String label, Long value) {
        AnalyticsTracker.trackTiming(category, action, label, value);
    }

    @Override
    public final long markStart() {
        // Calling markStart at 1,000 and then elapsedSinceStart at 3,500 gives 2,500 ms; before
        // any mark the field is 0, so the result is the whole current time in milliseconds.
        this.timer.loginTime = System.currentTimeMillis();
        return this.timer.loginTime;
    }

    @Override
    public final long elapsedSinceStart() {
        return System.currentTimeMillis() - this.timer.loginTime;
    }

    @Override
    public final long markSplit() {
        this.timer.registerTime = System.currentTimeMillis();
        return this.timer.registerTime;
    }

    @Override
    public final long elapsedSinceSplit() {
        return System.currentTimeMillis() - this.timer.registerTime;
    }
}
