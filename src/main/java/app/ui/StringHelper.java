/*
 * Stateless string helpers: truncation with an ellipsis, blank checks and defaults, decimal
 * formatting, regex-based validation of email, mobile number, ID number and code formats, and
 * rendering a list as HTML bullets.
 */
package app.ui;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;

import java.text.DecimalFormat;
import java.util.List;

public final class StringHelper {

    /**
     * Cuts the string just after its sixth digit character and adds the default "…". For example,
     * "AB1234567" reaches its sixth digit at index 7, so the length is 8 and the result is
     * "AB123456…". Strings of 6 characters or fewer, or with fewer than six digits, come back
     * unchanged.
     */
    public static String truncateAfterSixDigits(String str, int ellipsisWidth) {
        String originalStr = str.toString();

        int truncatedLength = originalStr.length();

        if ((originalStr).length() > 6) {
            int digitCount = 0;
            for (int i = 0; i < originalStr.length(); i++) {
                if (TextUtils.isDigitsOnly(Character.toString(originalStr.charAt(i)))) {
                    digitCount++;
                }

                truncatedLength = i + 1;
                if (digitCount == 6) {
                    break;
                }
            }
        }

        return ellipsize(str, truncatedLength, null);
    }


    public static String ellipsize(Object str, int maxLength, String ellipsis) {
        // Null input or a maxLength of 0 returns ""; a negative maxLength makes substring throw.
        if (str == null || maxLength == 0) {
            return "";
        }

        String strValue = str.toString();
        if (strValue.length() <= maxLength) {
            return strValue;
        } else {
            if (ellipsis == null) {
                ellipsis = "\u2026";
            }
            // The ellipsis is added after maxLength characters, so the result is longer than
            // maxLength; a null ellipsis means "…".
            return strValue.substring(0, maxLength) + ellipsis;
        }
    }

    public static final String DOLLAR_SIGN = "$";

    public static boolean isBlank(String string) {
        // Whitespace-only strings count as blank after trim.
        return string == null || "".equals(string.trim());
    }

    public static String formatOneDecimal(Double d) {
        // "0.0" always gives one decimal place, using DecimalFormat's default HALF_EVEN rounding,
        // so 2.25 becomes "2.2".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return decimalFormat.format(d);
    }

    public static String formatWithPattern(Object d, String pattern) {
        DecimalFormat formatter = new DecimalFormat(pattern);
        return formatter.format(d);
    }

    public static String defaultIfBlank(String string, String defaultValue) {
        if (isBlank(string)) {
            return defaultValue;
        }

        return string;
    }

    public static String emptyIfBlank(String string) {
        if (isBlank(string)) {
            return "";
        }
        return string;
    }

    public static boolean isSameAs(String string1, String string2) {
        // string2 must be non-null; a null string1 just yields false.
        return string2.equals(string1);
    }

    public static final boolean isValidEmail(CharSequence email) {
        if (email == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }

    public static final boolean isValidMobilePhone(CharSequence mobilePhone, Context context) {
        if (mobilePhone == null) {
            return false;
        }
        // Accepts exactly ten digits starting with "09", for example "0912345678".
        return mobilePhone.toString().matches("^09\\d{8}$");
    }

    public static final boolean isValidTaiwanId(CharSequence id) {
        if (id == null) {
            return false;
        }
        // matches requires the whole string: one ASCII letter followed by exactly nine digits.
        return id.toString().matches("[a-zA-Z]{1}\\d{9}");
    }

    public static final boolean isValidAlphanumericCode(String code) {
        if (code == null) {
            return false;
        }
        // Six to twenty ASCII letters or digits; any other character fails.
        return code.toString().matches("[A-Za-z0-9]{6,20}");
    }

    public static Spanned toHtmlList(List<String> htmlList) {

        String formattedHtml = "";

        for (int i = 0; i < htmlList.size(); i++) {
            // Each item gets an HTML bullet entity before it and a line break after it; the items
            // are inserted unescaped, so their own markup is rendered. An empty list yields empty
            // text.
            formattedHtml += "&#8226;  ";
            formattedHtml += htmlList.get(i);
            formattedHtml += "<br/>";
        }

        return Html.fromHtml(formattedHtml);
    }

}
