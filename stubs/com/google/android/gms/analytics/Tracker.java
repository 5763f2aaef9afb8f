/* Stand-in for the Google Analytics tracker, which no registry serves at a working version here: hits are only logged locally. */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private static final String TAG = "Tracker";

    private final Map<String, String> params = new HashMap<>();
    private boolean advertisingIdCollection;

    Tracker(String trackingId) {
        params.put("&tid", trackingId);
    }

    /** Merges the tracker's own values under the hit and logs the result. */
    public void send(Map<String, String> hit) {
        Map<String, String> merged;
        synchronized (params) {
            merged = new HashMap<>(params);
        }
        merged.putAll(hit);
        Log.v(TAG, merged.toString());
    }

    public void set(String key, String value) {
        synchronized (params) {
            if (value == null) {
                params.remove(key);
            } else {
                params.put(key, value);
            }
        }
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void setTitle(String title) {
        set("&dt", title);
    }

    public void setAppName(String appName) {
        set("&an", appName);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        this.advertisingIdCollection = enabled;
    }
}
