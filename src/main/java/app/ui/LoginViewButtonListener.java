/*
 * Forwards a click on the ashrae_standard_view child to the LoginView's listener as onButtonClick.
 * Nothing happens without a listener.
 */
package app.ui;

import android.view.View;

final class LoginViewButtonListener implements View.OnClickListener {
    private LoginView loginView;

    LoginViewButtonListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public final void onClick(View view) {
        if (this.loginView.loginViewClickListener != null) {
            this.loginView.loginViewClickListener.onButtonClick();
        }
    }
}
