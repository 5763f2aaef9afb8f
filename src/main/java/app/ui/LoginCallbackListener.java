/*
 * Routes Facebook login outcomes for MainActivity: an error posts a NewLoginEvent on the default
 * EventBus, success and cancel end the shared settings flow when one exists, success also shows a
 * toast, and logout is delegated to MainActivity.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import com.torlanix.login.models.NewLoginEvent;

public final class LoginCallbackListener implements FacebookManager.FacebookLoginCallback {

    private MainActivity fragment;

    LoginCallbackListener(MainActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginError() {
        EventBus.getDefault().post(new NewLoginEvent());
    }

    @Override
    public void onLoginSuccess() {
        AppSingleton3 s = AppSingleton3.getInstance();
        if (s.settings != null) {
            s.settings.onEnd();
        }

        MainActivity.showToastMessage(fragment, fragment.getString(R.string.key_login_toast_success));
    }

    @Override
    public void onLogout() {
        MainActivity.handleLogout(fragment);
    }

    @Override
    public void onLoginCancel() {
        AppSingleton3 s = AppSingleton3.getInstance();
        if (s.settings != null) {
            s.settings.onEnd();
        }
    }
}
