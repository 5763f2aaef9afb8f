package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient that intercepts page navigations and hands them to a
 * {@link RouteUrlHandler} through the {@link UrlAction} interface.
 *
 * @see UrlAction
 * @see RouteUrlHandler
 */
final class WebViewUrlClient extends WebViewClient {

    private WebViewActivity host;

    /**
     * Creates a new client bound to the given activity.
     *
     * @param activity The hosting activity passed on to the URL handler.
     */
    WebViewUrlClient(WebViewActivity activity) {
        this.host = activity;
    }

    /**
     * Intercepts every URL load request within the WebView and delegates
     * handling to the internal {@link UrlAction} implementation.
     *
     * @param view The WebView instance initiating the load.
     * @param url  The URL the WebView is about to load.
     * @return {@code true} to indicate the app has handled the URL
     *         (preventing the WebView from loading it directly),
     *         or {@code false} if an exception prevented handling.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The new PendingRequest is created and dropped; only the constructor runs.
        new PendingRequest();
        UrlAction urlHandler = new RouteUrlHandler();
        try {
            // The second argument is passed as null, so the handler gets no extra request data.
            // Any exception from the handler is caught below.
            urlHandler.handle(host, null, view, url);
            return true;
        } catch (Exception e) {
            e.getMessage();
            // Returning false on failure lets the WebView load the URL itself, so a handler error
            // never blocks navigation.
            return false;
        }
    }
}
