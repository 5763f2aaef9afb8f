/*
 * Forwards a click on the LoginView's banner to its listener as onCallClick. The click is ignored
 * while no listener is set.
 */
package app.ui;

import android.view.View;

final class LoginViewCallListener implements View.OnClickListener {
    private LoginView loginView;

    LoginViewCallListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void onClick(View view) {
        if (this.loginView.loginViewClickListener != null) {
            this.loginView.loginViewClickListener.onCallClick();
        }
    }
}
