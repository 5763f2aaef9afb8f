package app.ui;

import android.view.View;

/**
 * Shows the progress view while loading and hides it with GONE when loading ends, so it takes no
 * layout space.
 */
public final class ProgressVisibilityController implements LoadListener {

    private LoginFragment loginFragment;

    ProgressVisibilityController(LoginFragment loginFragment)
    {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onBegin()
    {
        this.loginFragment.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onEnd()
    {
        this.loginFragment.progressView.setVisibility(View.GONE);
    }

}
