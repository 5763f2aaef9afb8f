/*
 * Animator listener that holds a login return code and, when the animation ends, opens the login
 * fragment's error dialog with that code's Message. This puts the dialog after the animation, not
 * alongside it.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torlanix.data.model.login.LoginReturnCode;

final class LoginMessageAnimListener extends AnimatorListenerAdapter {
    private LoginFragment loginFragment;
    private LoginReturnCode returnCode;

    LoginMessageAnimListener(LoginFragment loginFragment, LoginReturnCode returnCode) {
        this.loginFragment = loginFragment;
        this.returnCode = returnCode;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.loginFragment.showErrorDialog(this.returnCode.Message);
    }
}
