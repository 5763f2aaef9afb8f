/*
 * Handles a UrlAction by sharing param's stripped URL through ShareHelper2.shareToLine; the url
 * argument is ignored.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class ExternalUrlHandler2 implements UrlAction {

    /**
     * Must be non-null before handle runs.
     */
    public WebViewFragment.MarkedUrl param;

    @Override
    public final void handle(final FragmentActivity a,
                                final WebViewFragment f,
                                final WebView v,
                                final String url) {
        ShareHelper2.shareToLine(a, param.strippedUrl);
    }

}
