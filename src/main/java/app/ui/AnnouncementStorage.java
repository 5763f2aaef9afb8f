/*
 * Persists a single Announcement as Gson JSON under one fixed key in the default
 * SharedPreferences; save overwrites the previous value and load reads it back.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torlanix.data.model.appmain.Announcement;

public final class AnnouncementStorage {
    public SharedPreferences prefs;
    public static String PREF_KEY = "com.announcementsharepreferences.actions";

    public AnnouncementStorage(final Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void save(final Announcement alert) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(PREF_KEY, GsonHolder.gson.toJson(alert));
        // commit writes synchronously before it returns.
        editor.commit();
    }

    public final Announcement load() {
        if (this.prefs.contains(PREF_KEY)) {
            String json = this.prefs.getString(PREF_KEY, "");
            Announcement alert = (Announcement) GsonHolder.gson.fromJson(json,
                    Announcement.class);
            return alert;
        }
        // A missing key yields a new default Announcement rather than null.
        return new Announcement();
    }
}
