/*
 * Appends a fixed shopId query parameter to a URL and loads the result into the given WebView,
 * instead of letting the WebView load the original URL.
 */
package app.ui;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/**
 * Force load of a page with shopId
 * from CustomerServiceCenter
 */
public final class ShopIdUrlHandler implements UrlAction {
    @Override
    public final void handle(final FragmentActivity a,
                                final WebViewFragment f,
                                final WebView v,
                                final String url) {
        Uri uri = Uri.parse(url);
        // appendQueryParameter adds to any existing query and does not replace an earlier shopId,
        // so "a?x=1" becomes "a?x=1&shopId=630".
        String newUrl = uri.buildUpon().
                        appendQueryParameter("shopId", "630").
                        build().toString();
        v.loadUrl(newUrl);
    }
}
