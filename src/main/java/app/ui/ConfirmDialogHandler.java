/*
 * Handles a URL by showing a message dialog whose listener opens the home screen; the URL itself
 * is never read.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/**
 * Shows a dialog whose confirmation opens the home screen.
 */
public final class ConfirmDialogHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) throws Exception {
        // The trailing arguments are null, so only the one OpenHomeClickListener is attached.
        DialogHelper.showMessageDialog(activity, null, activity.getString(R.string.method_open_home), activity.getString(R.string.message_open_home), new OpenHomeClickListener(this, activity), null, null, null);
    }
}
