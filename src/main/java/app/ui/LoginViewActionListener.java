/*
 * Forwards a click on the member card image to the LoginView's listener as onActionClick. The
 * click is ignored while no listener is set.
 */
package app.ui;

import android.view.View;

final class LoginViewActionListener implements View.OnClickListener {
    private LoginView loginView;

    LoginViewActionListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void onClick(View view) {
        if (this.loginView.loginViewClickListener != null) {
            this.loginView.loginViewClickListener.onActionClick();
        }
    }
}
