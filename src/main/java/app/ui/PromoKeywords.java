/*
 * Case-insensitive checks for promotion keywords; the extended check accepts the three basic words
 * plus "firstdownload" and "code".
 */
package app.ui;

public final class PromoKeywords {
    public static boolean isPromoKeyword(String s) {
        // A null argument throws NullPointerException.
        return s.toLowerCase().equals("drawout")
                || s.toLowerCase().equals("opencard")
                || s.toLowerCase().equals("birthday");
    }

    public static boolean isExtendedPromoKeyword(final String word) {
        return word.toLowerCase().equals("drawout") || word.toLowerCase().equals("opencard") || word.toLowerCase().equals("birthday") || word.toLowerCase().equals("firstdownload") || word.toLowerCase().equals("code");
    }
}
