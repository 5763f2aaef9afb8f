/*
 * Ignores the URL and swaps in a new ShopHomeFragment, behaving exactly as OpenShopHomeAltHandler
 * does.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class OpenShopHomeHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) {
        AdvertisingIdFragment transaction = new AdvertisingIdFragment(activity).setFragment(new ShopHomeFragment());
        transaction.commit();
        // Forces the commit to run immediately, so callers see ShopHomeFragment attached as soon
        // as handle returns.
        activity.getSupportFragmentManager().executePendingTransactions();
    }
}
