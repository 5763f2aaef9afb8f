/*
 * Process-wide holder of one private shared-preferences file, created lazily from the application
 * context. It also reports whether the heap is close to its limit.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class FeatureFlags {

    private static FeatureFlags instance;

    public SharedPreferences preferences;

    /** The same preference file, read by callers for the auth cookie. */
    public SharedPreferences cookieStore;

    /**
     * Synchronized, so concurrent first calls create only one instance; the application context is
     * kept so no activity is held by the singleton.
     */
    public static synchronized FeatureFlags getInstance(Context context) {
        if (instance == null)
            instance = new FeatureFlags(context.getApplicationContext());
        return instance;
    }

    private FeatureFlags(Context context) {
        preferences = context.getSharedPreferences("com.torlanix.shared.preference",
                                                   Context.MODE_PRIVATE);
        cookieStore = preferences;
    }

    public void putString(String key, String value) {
        // apply stores the value in memory at once and writes to disk asynchronously.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Leaves both preference fields null.
     */
    public FeatureFlags() {}

    public static boolean isLowMemory() {
        // Heap in use is total minus free; with 240 MB used and a 256 MB max the ratio is 0.9375,
        // above 0.9, so it returns true.
        long abnormal = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        return ((double) abnormal / Runtime.getRuntime().maxMemory() > 0.9D);
    }
}
