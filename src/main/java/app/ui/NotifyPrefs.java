/*
 * Opens the app-private shared preferences file com.torlanix.notify.message and exposes it through
 * a public field.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class NotifyPrefs {
    public SharedPreferences preferences;

    public NotifyPrefs(Context ctx) {
        this.preferences = ctx.getSharedPreferences("com.torlanix.notify.message",
                Context.MODE_PRIVATE);
    }
}
