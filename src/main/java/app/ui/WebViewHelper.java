package app.ui;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebView;

/**
 * Common set-up of the app's web views: they accept cookies, including third-party cookies, and
 * carry the member's stored auth cookies (see {@link CookieHelper#syncAuthCookies}), so that the
 * shop's web pages see the logged-in member. Call it after the view's own settings.
 */
public final class WebViewHelper {

    private WebViewHelper() {
    }

    public static void configure(WebView webView) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        CookieHelper.syncAuthCookies(webView.getContext());
    }

    /**
     * Same as {@link #configure(WebView)}.
     */
    public static void setupWebView(WebView webView) {
        configure(webView);
    }

    /**
     * Same as {@link #configure(WebView)}.
     */
    public static void setup(WebView webView) {
        configure(webView);
    }
}
