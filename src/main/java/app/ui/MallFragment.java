package app.ui;

import android.os.Bundle;

/**
 * The shop's online store in a web page (the app home URL, which WebViewFragment loads when no
 * other URL is given).
 */
public class MallFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it replaces any url the base class set there.
        this.url = GsonHolder.getAppHomeUrl();
    }
}
