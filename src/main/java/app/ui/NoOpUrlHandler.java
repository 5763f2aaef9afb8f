/*
 * Implements UrlAction with a handle method that does nothing, for URLs that need no action.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class NoOpUrlHandler implements UrlAction {
    @Override
    public final void handle(final FragmentActivity a,
                                final WebViewFragment f,
                                final WebView v,
                                final String url) {
        /*NO OP*/
    }
}
