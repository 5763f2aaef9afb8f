/*
 * WebViewFragment whose title is the record string, set after the base onCreate, and pushed to the
 * action bar once the activity exists if the fragment is still added.
 */
package app.ui;

import android.os.Bundle;

public class TitledWebViewFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getString(R.string.record);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(title, activity);
        }
    }
}
