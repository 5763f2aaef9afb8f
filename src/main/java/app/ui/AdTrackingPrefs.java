/*
 * Stores an ad-tracking id in the app's default shared preferences, together with a timestamp one
 * day ahead, so that other code can tell when the stored id is stale.
 */
package app.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

public class AdTrackingPrefs {

    /**
     * Null when the no-argument constructor is used, so saveAdTrackingId needs the constructor
     * that takes an activity.
     */
    public SharedPreferences preferences;

    public AdTrackingPrefs(FragmentActivity activity) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    public final void saveAdTrackingId(String adTrackingId) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("AdTrackingHelper.adtrackid", adTrackingId);
        // expires one day from now
        editor.putLong("AdTrackingHelper.timekey",
                System.currentTimeMillis() + 86400000L);
        // commit writes synchronously and blocks until the id and the expiry are both stored.
        editor.commit();
    }

    public AdTrackingPrefs() {}
}
