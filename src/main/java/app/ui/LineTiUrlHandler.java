package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/**
 * Opens a LINE "add friend" link (line.naver.jp/ti/p/...) outside the web view, so the LINE app
 * handles it when installed and a browser otherwise.
 */
public final class LineTiUrlHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Nothing can open the link; the web view keeps the current page.
            webView.loadUrl(url);
        }
    }
}
