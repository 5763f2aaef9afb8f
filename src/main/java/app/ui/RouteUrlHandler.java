/*
 * Routes a URL in priority order. A Navigator from the shared factory wins. Otherwise a URL that
 * CouponHelper accepts as a ref URL goes to SalePageClickListener6.openUri, and anything else
 * opens as a web page through DialogFactory.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class RouteUrlHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) throws Exception {
        NavigatorFactory factory = VersionInfo.getSharedComponent(activity);
        // With no shared factory, nothing happens, not even the web-page fallback.
        if(factory == null) {
            return;
        }
        else {
            Navigator navigator = factory.forUrl(url);
            if(navigator != null) {
                navigator.launch(activity);
            }
            else if(CouponHelper.isRefUrl(url, false)) {
                SalePageClickListener6.openUri(activity, url);
            }
            else {
                DialogFactory.openWebPage(activity, url);
            }
        }
    }
}
