package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebView that keeps the chrome client it was given, so a full-screen (custom) view that the page
 * ends can be hidden through that client on the UI thread.
 */
public class CustomWebView extends WebView {
    /** The chrome client last set; it hides the custom view. */
    WebChromeClient customViewCallback;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Stored after super so the field matches the client the WebView uses; passing null clears
        // it too.
        super.setWebChromeClient(client);
        this.customViewCallback = client;
    }

    /**
     * Handed to the page's custom view; when the page ends it, the chrome client's
     * onHideCustomView runs on the UI thread.
     */
    public static final class CustomViewCallback implements WebChromeClient.CustomViewCallback {
        final CustomWebView outer;

        /**
         * outer must be the WebView whose chrome client should hide the view.
         */
        public CustomViewCallback(CustomWebView outer) {
            this.outer = outer;
        }

        @Override
        public void onCustomViewHidden() {
            // Posted rather than run directly, so onHideCustomView runs on the UI thread even when
            // the page ends the view from another thread.
            outer.post(new HideCustomViewRunnable(this));
        }
    }
}
