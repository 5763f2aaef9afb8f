/*
 * Forwards a click on the LoginView's login text to its listener as onSupportClick. The click is
 * ignored while no listener is set.
 */
package app.ui;

import android.view.View;

final class LoginViewSupportListener implements View.OnClickListener {
    private LoginView loginView;

    LoginViewSupportListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void onClick(View view) {
        if (this.loginView.loginViewClickListener != null) {
            this.loginView.loginViewClickListener.onSupportClick();
        }
    }
}
