package app.ui;

import android.os.Bundle;

/**
 * Web page of one electronic invoice; the invoice URL comes in "com.torlanix.extra.url".
 */
public class InvoiceFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it is in place before onActivityCreated puts it on the
        // action bar.
        title = "\u96fb\u5b50\u767c\u7968";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only while attached; a detached fragment has no activity bar to title.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(title, activity);
        }
    }
}
