/*
 * Handles a URL by telling the stored listener that loading has completed, or does nothing when
 * the listener is null; CallbackUrlHandler reports the start instead.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class ListenerUrlHandler implements UrlAction {
    private LoadStateListener callback;

    public ListenerUrlHandler(LoadStateListener callback) {
        this.callback = callback;
    }

    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) throws Exception {
        if(this.callback != null) {
            this.callback.onLoadCompleted();
        }

    }
}
