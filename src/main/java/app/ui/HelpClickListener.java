/*
 * Handles a click on LoginFragment2's help control. It logs an event built from three localized
 * strings, then asks the navigator's delegate to start a call.
 */
package app.ui;

import android.view.View;

import com.torlanix.R;

final class HelpClickListener implements View.OnClickListener {
    private LoginFragment2 fragment;

    HelpClickListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavigationManager navigationManager = LoginFragment2.getMemberManager();
        String title = this.fragment.getString(R.string.fabeverywhere_login_title);
        String message = this.fragment.getString(R.string.fabeverywhere_login_message);
        String positiveBut = this.fragment.getString(R.string.fab_call_phone_call);

        // Either delegate may be unset. Each step is skipped on its own, so the call can still
        // start when no logging delegate is set.
        if (navigationManager.delegate != null) {
            navigationManager.delegate.logEvent(title, message, positiveBut);
        }

        AppSingleton2 instance = LoginFragment2.getNavigator();
        if (instance.delegate != null) {
            instance.delegate.startCall();
        }

    }
}
