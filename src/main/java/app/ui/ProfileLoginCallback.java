/*
 * Relays Facebook login outcomes to the FacebookManager's callback when one is set, and drops them
 * otherwise.
 */
package app.ui;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

/*package*/final class ProfileLoginCallback implements FacebookCallback {
    final FacebookManager owner;

    ProfileLoginCallback(final FacebookManager owner) {
        this.owner = owner;
    }

    @Override public final void onSuccess(final Object o) {
        if (this.owner.callback != null) {
            this.owner.callback.onLoginSuccess();
            // When no current profile exists yet, a ProfileChangeTracker built from this callback
            // is stored on the owner; with no callback set, no tracker is created.
            if (Profile.getCurrentProfile() == null) {
                this.owner.profileTracker = new ProfileChangeTracker(this);
            }
        }
    }

    @Override public final void onCancel() {
        if (this.owner.callback != null) {
            this.owner.callback.onLoginCancel();
        }
    }

    @Override public final void onError(final FacebookException ex) {
        if (this.owner.callback != null) {
            this.owner.callback.onLoginError();
        }
    }
}
