package app.ui;

import android.os.Bundle;

/**
 * The member's order list page. Without a URL in the arguments it opens the shop's order list.
 */
public class TradesOrderListFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which replaces it when the arguments carry a URL.
        this.url = GsonHolder.getTradesOrderListUrl();
        // Calling this before the assignment would let the default overwrite a URL from the
        // arguments.
        super.onCreate(savedInstanceState);
    }
}
