/*
 * Keeps the email notification switches in one private SharedPreferences file. forContext wraps
 * that file in an EmailPrefsStore. toggle flips one boolean switch. syncEmailData copies that
 * switch's current value into an EmailNotificationData object, which is stored as JSON under
 * "pref_email_notify_data". isEnabled reads a switch with a default chosen per key. syncEmailData
 * reads the switch when it runs, so it must follow toggle to pick up the flipped value.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.notify.EmailNotificationData;

public class EmailNotifyPrefs {

    public static EmailPrefsStore forContext(Context context) {
        return new EmailPrefsStore(context);
    }

    private static final String TAG = EmailNotifyPrefs.class.getSimpleName();

    public final static class EmailPrefsStore {

        public SharedPreferences preferences;

        private EmailPrefsStore(Context context) {
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read or write the file.
            this.preferences = context.getSharedPreferences("com.torlanix.shared.preference", 0);
        }

        void toggle(final String key, SharedPreferences preferences) {
            // The current value comes from isEnabled, so a missing key starts from its default: an
            // unset "pref_email_promotion" reads true, and the commit stores false.
            boolean b = isEnabled(key, preferences);
            preferences.edit().putBoolean(key, !b).commit();
        }

        void syncEmailData(final String key, SharedPreferences preferences) {

            String emailNotifyData = preferences.getString("pref_email_notify_data", "");
            // If the stored JSON parses to null, the method returns without writing anything back.
            EmailNotificationData data = GsonHolder.gson.fromJson(emailNotifyData, EmailNotificationData.class);

            if (data == null)
                return;

            // Any other key leaves the object unchanged, but it is still written back below.
            switch (key) {
                case "pref_email_promotion":
                    data.setIsEnableEDM(isEnabled(key, preferences));
                    break;
                case "pref_email_price_drop":
                    data.setIsEnablePriceReduction(isEnabled(key, preferences));
                    break;
                case "pref_email_trades_order":
                    data.setIsEnableTradesOrder(isEnabled(key, preferences));
                    break;
                default:
                    break;
            }

            preferences.edit().putString("pref_email_notify_data",
                    GsonHolder.gson.toJson(data)).commit();
        }

        /**
         * The three email keys default to true and every other key defaults to false; if a key
         * holds a non-boolean value, the ClassCastException is caught and false is returned.
         */
        public static boolean isEnabled(final String key, SharedPreferences preferences) {
            try {
                switch (key) {
                    case "pref_email_promotion":
                    case "pref_email_price_drop":
                    case "pref_email_trades_order":
                        return preferences.getBoolean(key, true);
                    default:
                        return preferences.getBoolean(key, false);
                }
            } catch (ClassCastException e) {
                String tag = EmailNotifyPrefs.TAG;
                return false;
            }
        }

    }

}
