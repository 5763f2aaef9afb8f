/*
 * Shows a failure dialog whose message comes from the errMsg value at the end of the URL, with a
 * button that returns home.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import java.net.URLDecoder;

public final class ErrorMessageHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) throws Exception {
        // Takes everything after the last "errMsg=" (7 characters). For example,
        // "...?errMsg=Bad%20card" gives "Bad card".
        String message = URLDecoder.decode(url.substring(url.lastIndexOf("errMsg=") + 7), "UTF-8");
        ErrorDialogFragment.Builder2 builder = new ErrorDialogFragment.Builder2(activity);
        builder.title = builder.activity.getString(R.string.dialog_fail_title);
        builder.message = message;
        builder.clickListener = new LaunchOnClickListener(this, activity);
        builder.show();
    }
}
