/*
 * Starts a SENDTO intent whose data is the parsed URL, such as a mailto: address, and lets the
 * system choose an app that accepts that URI.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class MailUrlHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        activity.startActivity(intent);
    }
}
