/*
 * Builds a Facebook link share from the public contentBuilder and publishes it. ShareDialog is
 * used when it can show link content; otherwise ShareApi shares directly, but only when a profile
 * exists and the current token holds the publish_actions permission.
 */
package app.ui;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.share.ShareApi;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public final class ShareHelper3
{
    private ShareResultCallback shareCallback = new ShareResultCallback(this);
    private ShareDialog shareDialog;
    public ShareLinkContent.Builder contentBuilder;
    
    public ShareHelper3(final Activity activity) {
        this.shareDialog = new ShareDialog(activity);
        this.contentBuilder = new ShareLinkContent.Builder();
    }
    
    public final void share() {
        final Profile currentProfile = Profile.getCurrentProfile();
        // Built at call time, so callers fill contentBuilder before calling share().
        final ShareLinkContent build = this.contentBuilder.build();
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            this.shareDialog.show(build);
            return;
        }
        // Without a profile, a token or publish_actions, nothing is shared and the callback is
        // never invoked.
        if (currentProfile != null) {
            final AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
            boolean b = false;
            if (currentAccessToken != null) {
                if (currentAccessToken.getPermissions().contains("publish_actions")) {
                    b = true;
                }
                else {
                    b = false;
                }
            }
            if (b) {
                ShareApi.share(build, this.shareCallback);
            }
        }
    }
}
