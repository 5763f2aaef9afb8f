/*
 * Passes the URL unchanged to SalePageClickListener6.openUri with the current activity; the
 * fragment and WebView are ignored.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class ExternalUrlHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) throws Exception {
        SalePageClickListener6.openUri(activity, url);
    }
}
