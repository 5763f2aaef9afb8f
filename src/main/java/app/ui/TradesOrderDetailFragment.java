package app.ui;

/**
 * Order detail page, loaded from the URL in the arguments (com.torlanix.extra.url).
 */
public class TradesOrderDetailFragment extends WebViewFragment {
}
