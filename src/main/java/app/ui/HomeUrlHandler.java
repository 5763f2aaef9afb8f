/*
 * Ignores the URL and starts HomeActivity from the current activity.
 */
package app.ui;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class HomeUrlHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // setFlags replaces any existing flags; this value is the same one LaunchOnClickListener
        // uses.
        intent.setFlags(335544320);
        activity.startActivity(intent);
    }
}
