/*
 * Ignores the URL and swaps in a new ShopHomeFragment through an AdvertisingIdFragment
 * transaction.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class OpenShopHomeAltHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) {
        AdvertisingIdFragment transaction = new AdvertisingIdFragment(activity).setFragment(new ShopHomeFragment());
        transaction.commit();
        // Runs the committed transaction now instead of on a later main-thread pass, so the new
        // fragment is in place when handle returns.
        activity.getSupportFragmentManager().executePendingTransactions();
    }
}
