package app.ui;

/**
 * Web page shown inside the checkout flow (the payment page), loaded from the URL in the arguments (com.torlanix.extra.url).
 */
public class WebPageFragment extends WebViewFragment {
}
