/*
 * When auth info arrives, switches the fragment's login app button to third-party mode with the
 * returned button content, shows it, stores the returned auth URL in the fragment's lastAccount,
 * and attaches a ConfirmClickListener1 built around this listener.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;

public final class ThirdPartyAuthListener implements MemberLoginData.ThirdPartyAuthInfoCallback
{
    ThirdPartyAuthListener(LoginFragment2 loginFragment)
    {

        this.fragment = loginFragment;
    }

    final LoginFragment2 fragment;

    @Override
    public final void onThirdPartyAuthInfo(ThirdPartyAuthInfoRoot jsonObjectRoot)
    {
        // Needs getData to be non-null; each field is read from the same data object.
        this.fragment.loginAppButton.setLoginAppMode(new LoginAppMode.ThirdPartyLoginMode(this.fragment.activity4, jsonObjectRoot.getData().getThirdPartyBtnContent()));
        this.fragment.loginAppButton.setVisibility(View.VISIBLE);
        this.fragment.lastAccount =jsonObjectRoot.getData().getThirdPartyAuthUrl();
        this.fragment.loginAppButton.setOnClickListener(new ConfirmClickListener1(ThirdPartyAuthListener.this));
    }
}
