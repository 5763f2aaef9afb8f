/*
 * Launches a class launcher from DialogFactory, passing the URL in a bundle under a fixed extra
 * key along with the current fragment's class name.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class FragmentUrlHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", url);
        String className;
        // A null fragment gives a null class name, which is passed to buildClassLauncher as is.
        if(fragment != null) {
            className = fragment.getClass().getName();
        }
        else {
            className = null;
        }

        FragmentRedirectNavigator launcher = DialogFactory.buildClassLauncher(className, bundle, false);
        launcher.launch(activity);
    }
}
