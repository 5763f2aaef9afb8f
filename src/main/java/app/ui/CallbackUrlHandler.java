package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/**
 * Notifies the listener that loading has started when this action is handled.
 */
public final class CallbackUrlHandler implements UrlAction {
    private LoadStateListener callback;

    /**
     * Instantiates a new instance.
     * @param callback the listener to notify, may be null.
     */
    public CallbackUrlHandler(LoadStateListener callback) {
        this.callback = callback;
    }

    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) throws Exception {
        // A null callback makes this a no-op, so nothing is notified.
        if(this.callback != null) {
            this.callback.onLoadStarted();
        }

    }
}
