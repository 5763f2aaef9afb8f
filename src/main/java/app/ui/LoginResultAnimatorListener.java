/*
 * Waits for an animation to end, then shows the login fragment's error dialog with the Message of
 * the return code it was built with.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torlanix.data.model.login.LoginReturnCode;

final class LoginResultAnimatorListener extends AnimatorListenerAdapter {
    private LoginFragment owner;
    private LoginReturnCode returnCode;

    LoginResultAnimatorListener(LoginFragment loginFragment,
            LoginReturnCode loginReturnCode) {
        this.owner = loginFragment;
        this.returnCode = loginReturnCode;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The Message is passed on as it is, even if it is null.
        this.owner.showErrorDialog(this.returnCode.Message);
    }
}
