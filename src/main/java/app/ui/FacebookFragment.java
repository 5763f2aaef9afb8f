/*
 * WebViewFragment that sets its url to the Facebook home page before the base onCreate runs.
 */
package app.ui;

import android.os.Bundle;

public class FacebookFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.url = "http://www.facebook.com/";
        super.onCreate(savedInstanceState);
    }
}
