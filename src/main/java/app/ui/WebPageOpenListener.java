/*
 * Dialog button handler that opens the login info web page. It takes the URL from GsonHolder,
 * stores it in a Bundle under the url extra key, and launches WebViewFragment from the main
 * activity through a redirect navigator.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;

public final class WebPageOpenListener implements DialogInterface.OnClickListener {
    private MainActivity host;

    WebPageOpenListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity activity = host;
        String url = GsonHolder.getLoginInfoUrl();
        Bundle b = new Bundle();
        b.putString("com.torlanix.extra.url", url);
        TargetRedirectNavigator plan = TargetRedirectNavigator.create(WebViewFragment.class);
        plan.extras = b;
        plan.launch(activity);
    }
}
