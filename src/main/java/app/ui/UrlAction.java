package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/**
 * Handles a URL that a web view is about to load. The fragment may be null when the web view is
 * not hosted by a WebViewFragment.
 */
public interface UrlAction {
    /**
     * Declared to throw any Exception, so each caller has to catch what an action raises.
     */
    void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) throws Exception;
}
