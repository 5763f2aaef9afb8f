/*
 * Click handler that passes every tap on its view to the login fragment, which then starts the
 * phone login flow.
 */
package app.ui;

import android.view.View;

/**
 * Forwards clicks to the fragment's startPhoneLogin method.
 */
final class ClickListener implements View.OnClickListener
{
    private LoginFragment2 fragment;

    ClickListener(LoginFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        this.fragment.startPhoneLogin();
    }
}
