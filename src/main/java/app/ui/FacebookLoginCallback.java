/*
 * Facebook login callback that does nothing on success or cancel; on error it only reads the
 * message, so no outcome is passed to the stored helper.
 */
package app.ui;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

final class FacebookLoginCallback implements FacebookCallback {
    private ShareHelper3 callback;

    FacebookLoginCallback(ShareHelper3 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object loginResult) {

    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onError(FacebookException e) {

        // Guards the message read against a null exception.
        if (e != null) {
            e.getMessage();
        }
    }
}
