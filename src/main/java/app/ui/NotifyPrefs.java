package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the private preferences file used for notify messages.
 */
public final class NotifyPrefs {
    public SharedPreferences prefs;

    public NotifyPrefs(Context ctx) {
        this.prefs = ctx.getSharedPreferences("com.torlanix.notify.message",
                Context.MODE_PRIVATE);
    }
}
