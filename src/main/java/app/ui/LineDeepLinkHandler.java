/*
 * Builds a LINE web URL by appending the stored URI's path to a fixed base, then opens it with a
 * VIEW intent; the url argument is ignored.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class LineDeepLinkHandler implements UrlAction {
    private Uri uri;

    public LineDeepLinkHandler(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) throws Exception {
        String lineUrl = "https://line.me/R/ti" + this.uri.getPath();
        // The URL passes through TextHolder and is read back from its text field before parsing.
        TextHolder holder = new TextHolder(lineUrl);
        Uri lineUri = Uri.parse(holder.text);
        activity.startActivity(new Intent("android.intent.action.VIEW", lineUri));
    }
}
