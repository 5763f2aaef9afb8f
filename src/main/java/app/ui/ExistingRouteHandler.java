/*
 * Resolves the URL to a Navigator through the shared NavigatorFactory and launches it.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class ExistingRouteHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) throws Exception {
        NavigatorFactory factory = VersionInfo.getSharedComponent(activity);
        // If the factory or a navigator for this URL is missing, the URL is dropped silently, with
        // no web-page fallback.
        if(factory == null) {
            return;
        }
        else {
            Navigator navigator = factory.forUrl(url);
            if(navigator == null) {
                return;
            }
            else {
                navigator.launch(activity);
            }
        }
    }
}
