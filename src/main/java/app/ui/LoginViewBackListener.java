/*
 * Forwards a click on the LoginView's action button to its listener as onBackClick. The click is
 * ignored while no listener is set.
 */
package app.ui;

import android.view.View;

final class LoginViewBackListener implements View.OnClickListener {
    private LoginView loginView;

    LoginViewBackListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void onClick(View view) {
        if (this.loginView.loginViewClickListener != null) {
            this.loginView.loginViewClickListener.onBackClick();
        }
    }
}
