package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Third-party login button: opens the third party's authorisation page (the url kept in
 * LoginFragment2.lastAccount) in ThirdPartyLoginWebFragment, which picks up the token when the
 * page reports success.
 */
final class ConfirmClickListener1 implements View.OnClickListener {
    private ThirdPartyAuthListener listener;

    ConfirmClickListener1(ThirdPartyAuthListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment2 fragment = this.listener.fragment;
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment, or no authorisation url stored yet, makes the tap do nothing.
        if (activity == null || fragment.lastAccount == null) {
            return;
        }
        Bundle extras = new Bundle();
        // The opened fragment finds the authorisation url under this key.
        extras.putString("com.torlanix.extra.url", fragment.lastAccount);
        TargetActivityNavigator navigator = TargetActivityNavigator.create(ThirdPartyLoginWebFragment.class);
        navigator.extras = extras;
        navigator.launch(activity);
    }
}
