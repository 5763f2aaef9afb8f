package app.ui;

import android.view.View;
import android.view.WindowInsets;

/**
* This implementation simply consumes any window insets it receives.
*/
final class SystemInsetsConsumer implements View.OnApplyWindowInsetsListener {

    private HomeActivity host;

    /**
     * Initializes a new instance of the {@link SystemInsetsConsumer} class.
     *
     * @param fragment
     *            A reference to the parent {@link HomeActivity}.
     */
    SystemInsetsConsumer(HomeActivity fragment) {
        this.host = fragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // Consumes all system window insets so they are not passed on to child views.
        return insets.consumeSystemWindowInsets();
    }
}
