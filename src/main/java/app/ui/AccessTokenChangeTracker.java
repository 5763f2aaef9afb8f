/*
 * Extends the Facebook SDK's AccessTokenTracker and keeps the FacebookManager that created it;
 * each token change reaches the overridden callback with the old and new tokens.
 */
package app.ui;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

/*package*/final class AccessTokenChangeTracker extends AccessTokenTracker {
    private FacebookManager owner;

    AccessTokenChangeTracker(final FacebookManager owner) {
        super();
        this.owner = owner;
    }

    @Override protected final void onCurrentAccessTokenChanged(final AccessToken oldAccessToken,
                                                               final AccessToken currentAccessToken) {

    }
}
