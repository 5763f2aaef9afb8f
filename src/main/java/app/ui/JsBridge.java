package app.ui;

import android.webkit.WebView;

/**
 * Object that WebViewFragment exposes to its pages as "Android". Only methods annotated with
 * JavascriptInterface would be visible to page scripts; the shop pages call none, so it exposes
 * nothing.
 */
public final class JsBridge {
    private final WebView webView;

    /**
     * A method added here with JavascriptInterface becomes callable by every page loaded in that
     * WebView.
     */
    public JsBridge(WebView webView) {
        this.webView = webView;
    }
}
