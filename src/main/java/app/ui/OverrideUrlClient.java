package app.ui;

import android.annotation.TargetApi;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView client that hands every link load to the view holder's listener. The listener's return
 * value decides the outcome: true stops the WebView from loading the url itself.
 */
final class OverrideUrlClient extends WebViewClient {
    private ProductDescriptionViewHolder delegate;

    OverrideUrlClient(ProductDescriptionViewHolder parent) {
        this.delegate = parent;
    }

    @Override
    @TargetApi(11)
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return this.delegate.listener.onUrlClick(view, url);
    }
}
