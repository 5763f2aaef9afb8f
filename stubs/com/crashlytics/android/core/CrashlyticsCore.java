/* Stand-in for the Crashlytics core kit, which no registry serves here: custom keys are only logged locally. */
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {
    private static final String TAG = "CrashlyticsCore";

    private final boolean disabled;

    public CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public void setInt(String key, int value) {
        setString(key, String.valueOf(value));
    }

    public void setString(String key, String value) {
        if (!disabled) {
            Log.d(TAG, "key " + key + " = " + value);
        }
    }
}
