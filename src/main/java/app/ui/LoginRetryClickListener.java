/*
 * Dialog button listener for the login screen. Any button shakes the password field and passes a
 * DialogAnimatorListener wrapping itself to act when the shake ends.
 */
package app.ui;

import android.content.DialogInterface;

final class LoginRetryClickListener implements DialogInterface.OnClickListener {
    private LoginFragment fragment;

    LoginRetryClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.passwordField.shake(new DialogAnimatorListener(this));
    }
}
