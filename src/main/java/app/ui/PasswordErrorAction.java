package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Runs when the password field has finished shaking for a rejected password (API3173) and shows
 * the server's message for it.
 */
final class PasswordErrorAction extends AnimatorListenerAdapter {
    private LoginFragment fragment;
    private LoginReturnCode returnCode;

    PasswordErrorAction(LoginFragment fragment, LoginReturnCode returnCode) {
        this.fragment = fragment;
        this.returnCode = returnCode;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The dialog waits for the shake to end, so the two do not overlap. returnCode is read
        // without a null check and must be non-null.
        this.fragment.showErrorDialog(this.returnCode.Message);
    }
}
