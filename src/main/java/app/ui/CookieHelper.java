/*
 * Keeps login cookies held in shared preferences in step with the WebView CookieManager and with
 * hand-built Cookie headers. syncAuthCookies reads the uAUTH and AUTH values, when present, and
 * writes each one to both the app URL and the website URL with their own domains. It then adds an
 * appVer cookie on every call. clearCookies wipes the manager and calls syncAuthCookies, so stored
 * credentials come straight back. buildCookieHeader assembles the same three cookies into one
 * header string, and parseCookies reads a URL's cookies back into a map.
 */
package app.ui;

import android.content.Context;
import android.webkit.CookieManager;

import java.net.HttpCookie;
import java.util.HashMap;

public final class CookieHelper {

    /**
     * A user counts as logged in when the uauth preference exists at all, whatever value it holds.
     */
    public static boolean isLoggedIn(ShopApplication ninYiApplication)
    {
        final FeatureFlags sharedPrefsManager = FeatureFlags.getInstance(ninYiApplication);
        return sharedPrefsManager.preferences.getString("com.torlanix.cookie.uauth", null) != null;
    }

    public static void setCookie(String url, String name, String value, String domain, String path) {
        final CookieManager cookieManager = CookieManager.getInstance();
        HttpCookie cookie = new HttpCookie(name, value);
        // Version 0 makes HttpCookie produce the plain Netscape "name=value" format; domain and path
        // are appended.
        cookie.setVersion(0);
        cookie.setDomain(domain);
        cookie.setPath(path);
        cookieManager.setCookie(url, cookie.toString() + "; domain=" + domain + "; path=" + path);
    }

    public static void clearCookies(Context ctx) {
        CookieManager cookieManager;
        cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        // Re-adding the stored cookies right after removeAllCookie keeps the user signed in for
        // web content. Only the cookie manager is cleared here; the preferences are untouched.
        syncAuthCookies(ctx);
    }

    public static void syncAuthCookies(Context ctx) {
        String uAuthCookie = FeatureFlags.getInstance(ctx).preferences.getString("com.torlanix.cookie.uauth", null);

        // Each cookie goes to both the app URL and the website URL, each with its own domain, so
        // pages on either host receive it.
        if (uAuthCookie != null) {
            setCookie(GsonHolder.getAppUrl(), "uAUTH", uAuthCookie, ObfuscatedStrings.decodeSecond(), "/");
            setCookie(GsonHolder.getWebsiteUrl(), "uAUTH", uAuthCookie, ObfuscatedStrings.decodeFirst(), "/");
        }

        String authCookie = FeatureFlags.getInstance(ctx).preferences.getString("com.torlanix.cookie.auth", null);
        if (authCookie != null) {
            setCookie(GsonHolder.getAppUrl(), "AUTH", authCookie, ObfuscatedStrings.decodeSecond(), "/");
            setCookie(GsonHolder.getWebsiteUrl(), "AUTH", authCookie, ObfuscatedStrings.decodeFirst(), "/");
        }

        byte seedValue = stringSeed[6];
        // The appVer value is rebuilt from the seed table on every call. It is set whether or not
        // any auth cookie exists.
        final String decoded = decodeSeed(seedValue, seedValue, seedValue).intern();
        setCookie(GsonHolder.getAppUrl(), "appVer", decoded, ObfuscatedStrings.decodeSecond(), "/");
        setCookie(GsonHolder.getWebsiteUrl(), "appVer", decoded, ObfuscatedStrings.decodeFirst(), "/");
    }

    /**
     * Produces "uAUTH=v;AUTH=v;appVer=v;" with no spaces, leaving out any auth pair whose
     * preference is missing. The result always ends with the appVer pair and a semicolon.
     */
    public static String buildCookieHeader(Context ctx)
    {
        StringBuilder stringBuilder = new StringBuilder();
        String uAuthCookie = FeatureFlags.getInstance(ctx).preferences.getString("com.torlanix.cookie.uauth", null);
        if (uAuthCookie != null)
        {
            stringBuilder.append("uAUTH");
            stringBuilder.append("=").append(uAuthCookie).append(";");
        }
        String authCookie = FeatureFlags.getInstance(ctx).preferences.getString("com.torlanix.cookie.auth", null);
        if (authCookie != null)
        {
            stringBuilder.append("AUTH");
            stringBuilder.append("=").append(authCookie).append(";");
        }
        byte seedValue = stringSeed[6];
        String decoded = decodeSeed(seedValue, seedValue, seedValue).intern();
        stringBuilder.append("appVer");
        stringBuilder.append("=").append(decoded).append(";");
        return stringBuilder.toString();
    }

    /**
     * Returns an empty map when the URL has no cookies. If a name repeats, the last value seen
     * wins.
     */
    public static HashMap<String, String> parseCookies(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie(url);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        if (!(cookie == null) && !cookie.isEmpty()) {
            // Pairs are split on "; ", the separator CookieManager.getCookie uses. A pair with no
            // '=' is a cookie with an empty value.
            String[] urlArr = cookie.split("; ");
            for (String e : urlArr) {
                // Split on the first '=' only, so values containing '=' stay whole
                String[] splitParams = e.split("=", 2);
                hashMap.put(splitParams[0], splitParams.length > 1 ? splitParams[1] : "");
            }
        }
        return hashMap;
    }

    /**
     * Difference table that decodeSeed walks to rebuild the appVer string.
     */
    private static final byte[] stringSeed = new byte[]{111, -17, -88, -36, 4, -4, 0, 4, -2};

    // Rebuilds a string from a start value and the seed's successive differences.
    private static String decodeSeed(short first, byte second, byte third)
    {
        byte[] seed = stringSeed;
        int index = 4 - first * 4;
        int value = 50 - third * 2;
        int length = second * 4 + 6;
        byte[] chars = new byte[length];
        int position = 0;
        chars[position] = (byte) value;
        // Each later character is the previous value minus the next seed byte, reading from index
        // 4 - first * 4. The loop stops once all length = second * 4 + 6 slots are filled.
        while (position != length - 1)
        {
            value += -seed[index];
            index++;
            position++;
            chars[position] = (byte) value;
        }

        // The hibyte constructor turns each byte into one char with a zero high byte, so the
        // string has exactly length characters.
        return new String(chars, 0);
    }

}
