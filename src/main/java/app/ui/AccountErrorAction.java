package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Runs when the account field has finished shaking for a rejected account (API3172) and shows the
 * server's message for it.
 */
final class AccountErrorAction extends AnimatorListenerAdapter {
    private LoginFragment fragment;
    private LoginReturnCode returnCode;

    AccountErrorAction(LoginFragment fragment, LoginReturnCode returnCode) {
        this.fragment = fragment;
        this.returnCode = returnCode;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // returnCode is dereferenced here, so it must not be null.
        this.fragment.showErrorDialog(this.returnCode.Message);
    }
}
