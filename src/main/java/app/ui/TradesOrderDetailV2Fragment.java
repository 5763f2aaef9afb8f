package app.ui;

/**
 * Order detail page of the V2 order site, loaded from the URL in the arguments (com.torlanix.extra.url).
 */
public class TradesOrderDetailV2Fragment extends WebViewFragment {
}
