package app.ui;

import android.view.View;

/**
 * Forwards clicks to the fragment's access$2800 method.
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
        LoginFragment2.access$2800(this.fragment);
    }
}
