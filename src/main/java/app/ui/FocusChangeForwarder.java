package app.ui;

import android.view.View;

/**
 * Forwards focus changes to the host's focus change listener, reporting the host as the view.
 */
public final class FocusChangeForwarder implements View.OnFocusChangeListener {

    private InputFieldLayout host;

    public FocusChangeForwarder(InputFieldLayout view) {
        host = view;
    }

    /**
     * The view passed in is ignored; the listener always receives the host layout, so it sees one
     * view whatever child had focus.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (host.focusChangeListener != null) {
            host.focusChangeListener.onFocusChange(host, hasFocus);
        }
    }
}
