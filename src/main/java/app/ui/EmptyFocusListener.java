package app.ui;

import android.view.View;

/**
 * No-op {@link View.OnFocusChangeListener} that only stores a reference to
 * the outer {@link WebViewActivity} without performing any action in
 * {@link #onFocusChange(View, boolean)}.
 */
final class EmptyFocusListener implements View.OnFocusChangeListener {
    private WebViewActivity owner;

    /**
     * Creates a new no-op listener bound to the given activity.
     *
     * @param activity The hosting {@link WebViewActivity}.
     */
    EmptyFocusListener(WebViewActivity activity) {
        // The stored activity is never read.
        this.owner = activity;
    }

    /**
     * Deliberately does nothing.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
    }
}
