package app.ui;

import android.os.Bundle;

/**
 * Web page of an invoice's details (the V2 invoice pages); the detail URL comes in
 * "com.torlanix.extra.url".
 */
public class InvoiceV2Fragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here, since onActivityCreated below reads it for the action bar title.
        title = "\u767c\u7968\u660e\u7d30";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skipped when the fragment is no longer added, as there is no action bar to update.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(title, activity);
        }
    }
}
