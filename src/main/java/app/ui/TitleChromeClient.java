/*
 * Stores each page title the WebView reports as the activity's share text, so the most recent
 * title always wins.
 */
package app.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class TitleChromeClient extends WebChromeClient {
    private ActivityDetailActivity callback;

    TitleChromeClient(ActivityDetailActivity callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        callback.shareText = title;
    }
}
