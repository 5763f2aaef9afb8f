/*
 * Forwards a click on the login_view_id child to the LoginView's listener as onRegisterClick.
 * Nothing happens without a listener.
 */
package app.ui;

import android.view.View;

final class LoginViewRegisterListener implements View.OnClickListener {
    private LoginView loginView;

    LoginViewRegisterListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void onClick(View view) {
        if (this.loginView.loginViewClickListener != null) {
            this.loginView.loginViewClickListener.onRegisterClick();
        }
    }
}
