/*
 * Makes the WebView keep the loaded page by answering true to every URL load request without
 * acting on it, so links open nothing.
 */
package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BlockNavigationWebViewClient
extends WebViewClient {
    private WebContentActivity activity;

    BlockNavigationWebViewClient(WebContentActivity webContentActivity) {
        this.activity = webContentActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String string) {
        return true;
    }
}
