/*
 * Saves the favorite sale pages in the FavoritePreference file, with one integer entry per page.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.trace.TraceSalePage;

import java.util.List;

public final class FavoriteSalePageStore {
    public SharedPreferences prefs;

    public FavoriteSalePageStore(Context context) {
        this.prefs = context.getSharedPreferences("FavoritePreference", 0);
    }

    public final void saveFavorites(List<TraceSalePage> favoriteSalePageList) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // Clearing first makes the stored set exactly match the given list, so pages missing from
        // it are removed. An empty list leaves the file empty.
        editor.clear();
        for (TraceSalePage salepage : favoriteSalePageList) {
            // The key is the id as text and the value is the same id, so duplicate ids collapse
            // into a single entry.
            editor.putInt(String.valueOf(salepage.SalePageId), salepage.SalePageId);
        }
        editor.apply();
    }
}
