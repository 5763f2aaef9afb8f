/*
 * Opens the app-private shared preferences file com.torlanix.ShopInfo and exposes it through a
 * public field.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class ShopInfoPrefs {
    public SharedPreferences prefs;

    public ShopInfoPrefs(Context ctx) {
        this.prefs = ctx.getSharedPreferences("com.torlanix.ShopInfo",
                Context.MODE_PRIVATE);
    }
}
