/*
 * Wraps the URL in a new MessageHandler and hands it the activity; the fragment and WebView are
 * ignored.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class MessageUrlHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) {
        (new MessageHandler(url)).handle(activity);
    }
}
