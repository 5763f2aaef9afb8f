package app.ui;

/**
 * Shop introduction page, loaded from the URL in the arguments (com.torlanix.extra.url).
 */
public class ShopIntroduceFragment extends WebViewFragment {
}
