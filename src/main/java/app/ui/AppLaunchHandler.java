/*
 * Opens a companion app identified by an integer id, or sends the user to its store page when that
 * app is not installed. The id is mapped to a package name, and the installed-package list is
 * scanned for an exact match. On a match, a launch intent for that package is started, carrying
 * the URL as its data when one is given.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import java.util.Iterator;

public final class AppLaunchHandler implements UrlAction {
    private int appId;

    public AppLaunchHandler(int appId) {
        this.appId = appId;
    }

    @Override
    public final void handle(FragmentActivity activity, WebViewFragment fragment, WebView webView, String url) throws Exception {
        int id = this.appId;
        String packageName = WelcomeNavigator.getAppPackageName(id);
        Context context = ShopApplication.getInstance();
        Iterator iterator = context.getPackageManager().getInstalledPackages(0).iterator();

        boolean installed = false;
        // Linear scan that stops at the first exact package-name match, so duplicates in the list
        // make no difference.
        while(iterator.hasNext()) {
            if(((PackageInfo)iterator.next()).packageName.equals(packageName)) {
                installed = true;
                break;
            }
        }

        if(installed) {
            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(WelcomeNavigator.getAppPackageName(id));
            // A null or empty URL leaves the launch intent without data, so the app opens at its
            // default entry.
            if(url != null && !url.isEmpty()) {
                Uri uri = Uri.parse(url);
                launchIntent.setData(uri);
            }

            // addFlags ORs this value into the flags already on the launch intent rather than
            // replacing them.
            launchIntent.addFlags(268468224);
            activity.startActivity(launchIntent);
        }
        else {
            WelcomeNavigator.openPlayStore(activity, id);
        }
    }
}
