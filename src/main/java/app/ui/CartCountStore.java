/*
 * Keeps the shopping cart item count in the app's default SharedPreferences under a single key. It
 * also declares the callback that cart subscribers use to signal that they are done.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class CartCountStore {
	CartCountPreferences preferences;

	public CartCountStore(Context context) {
		preferences = new CartCountPreferences(context);
	}

	public interface CartCountCallback {
		void onDone();
	}

	public static final class CartCountPreferences {

		final static String KEY = "shoppingCart.count";
		public SharedPreferences sharedPreferences;

		public CartCountPreferences(Context context) {
			sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		}

		/**
		 * Any old value is removed and the new one is put in the same editor, so the stored count
		 * ends as newValue. commit writes synchronously and its result is not checked.
		 */
		public final void saveCount(final int newValue) {
			final SharedPreferences.Editor editor = sharedPreferences.edit();

			if (sharedPreferences.contains(KEY)) {
				editor.remove(KEY);
			}
			editor.putInt(KEY, newValue);
			editor.commit();
		}
	}
}
