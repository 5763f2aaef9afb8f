package app.ui;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Device values sent with the crash-report settings request.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The current locale as language and country, e.g. "zh_TW".
     */
    public static String getLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Falls back to the default locale when the configuration has none.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        // Gives language_country, or only the language when there is no country, e.g. "en".
        return locale.toString();
    }

    /**
     * The stored device id, see {@link ResendVerificationItem#getDeviceId2(Context)}.
     */
    public static String getDeviceId(Context context) {
        return ResendVerificationItem.getDeviceId2(context);
    }

    /**
     * Joins the non-empty parts with "/", e.g. {"a", null, "b"} gives "a/b"; no parts give "".
     */
    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        // A null array behaves like no parts and gives "".
        if (parts != null) {
            for (String part : parts) {
                // Null and empty parts are skipped, so {"", "a", ""} gives "a", with no stray '/'.
                if (TextUtils.isEmpty(part)) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('/');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
