package app.ui;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Starts crash reporting: the built kit is the instance that Crashlytics' static calls report
 * through.
 */
final class CrashReporter {

    private CrashReporter() {
    }

    /**
     * Writes one line naming the app's package to the crash log.
     */
    static void init(Context context, Crashlytics crashlytics) {
        Crashlytics.log("crash reporting started for " + context.getPackageName());
    }
}
