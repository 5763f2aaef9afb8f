/*
 * Handles the result of a deferred app-link fetch for WelcomePageActivity. A non-null target URI
 * is saved in the activity's bundle holder and reported as a campaign; then the activity is
 * flagged and a DeferredLinkRunnable is posted to its UI thread.
 */
package app.ui;

import android.net.Uri;

import com.facebook.applinks.AppLinkData;
import com.torlanix.WelcomePageActivity;

public final class DeferredLinkHandler implements AppLinkData.CompletionHandler
{
    final WelcomePageActivity activity;
    
    public DeferredLinkHandler(final WelcomePageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onDeferredAppLinkDataFetched(final AppLinkData appLinkData) {
        if (appLinkData != null) {
            final Uri targetUri = appLinkData.getTargetUri();
            if (targetUri != null) {
                WelcomePageActivity.getBundleHolder(this.activity).setTargetUri(targetUri);
                AnalyticsTracker.trackCampaign(targetUri);
                new StringBuilder("targetUri ").append(targetUri);
            }
        }
        // Runs for null data and null URIs too, so the follow-up always happens; runOnUiThread
        // puts it on the main thread whatever thread delivered the callback.
        WelcomePageActivity.setFacebookTriggered(this.activity, true);
        this.activity.runOnUiThread(new DeferredLinkRunnable(this));
    }
}
