/*
 * Keeps a context and opens the com.torlanix.shared.preference store in private mode (0) when
 * constructed.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHolder {
    SharedPreferences preferences;
    private Context context;

    public PreferenceHolder(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("com.torlanix.shared.preference", 0);
    }
}
