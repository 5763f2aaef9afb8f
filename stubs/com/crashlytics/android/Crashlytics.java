/* Stand-in for the Crashlytics SDK, which no registry serves here: records nothing remote, only logs locally. */
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    private static volatile Crashlytics instance = new Crashlytics(false);

    public final CrashlyticsCore core;
    private final boolean disabled;

    private Crashlytics(boolean disabled) {
        this.disabled = disabled;
        this.core = new CrashlyticsCore(disabled);
    }

    /** Returns the most recently built instance, or an enabled default one. */
    public static Crashlytics getInstance() {
        return instance;
    }

    public static void setUserIdentifier(String identifier) {
        log(Log.DEBUG, "user identifier: " + identifier);
    }

    public static void setUserName(String name) {
        log(Log.DEBUG, "user name: " + name);
    }

    /**
     * This stub only writes to logcat, while the real SDK records a non-fatal report for
     * Crashlytics.
     */
    public static void logException(Throwable throwable) {
        if (!instance.disabled) {
            Log.w(TAG, "logged exception", throwable);
        }
    }

    public static void log(String message) {
        log(Log.DEBUG, message);
    }

    private static void log(int priority, String message) {
        if (!instance.disabled) {
            Log.println(priority, TAG, String.valueOf(message));
        }
    }

    public static class Builder {
        private boolean disabled;

        public Builder() {
        }

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        /** Builds an instance and makes it the one getInstance() returns. */
        public Crashlytics build() {
            Crashlytics built = new Crashlytics(disabled);
            instance = built;
            return built;
        }
    }
}
