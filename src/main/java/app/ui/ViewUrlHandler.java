/*
 * Starts a VIEW intent for the parsed URL so the system picks an app for it.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class ViewUrlHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // startActivity throws ActivityNotFoundException when no installed app handles the URI.
        activity.startActivity(intent);
    }
}
