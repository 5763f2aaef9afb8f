/*
 * When tapped, routes toward the QuestionAndAnswerFragment screen. A logged-in user goes straight
 * there through a TargetRedirectNavigator carrying an empty extras bundle. Anyone else gets a
 * launcher from DialogFactory.buildClassLauncher, built from that class name with null extras.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

final class LoginClickListener implements View.OnClickListener {

    private CustomerServiceFragment fragment;

    LoginClickListener(CustomerServiceFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // The login state is checked at tap time, not when the listener is created, so a later
        // login takes effect.
        boolean isLoggedIn = LoginSessionManager.getInstance(this.fragment.getContext()).isLogin();
        if(isLoggedIn) {
            FragmentActivity activity = this.fragment.getActivity();
            Bundle extra = new Bundle();
            TargetRedirectNavigator nav = TargetRedirectNavigator.create(QuestionAndAnswerFragment.class);
            // An empty bundle is attached, so the target receives no arguments.
            nav.extras = extra;
            nav.launch(activity);
        } else {
            FragmentRedirectNavigator launcher = DialogFactory.buildClassLauncher(QuestionAndAnswerFragment.class.getName(), (Bundle) null, false);
            launcher.launch(this.fragment.getActivity());
        }

    }
}
