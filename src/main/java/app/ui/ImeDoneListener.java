/*
 * Starts the phone login on LoginFragment2 when the keyboard's Done action fires.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Ime done listener.
 */
final class ImeDoneListener implements TextView.OnEditorActionListener {
    private LoginFragment2 activity;

    /**
     * Constructor.
     */
    ImeDoneListener(LoginFragment2 activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes Done. Any other action returns false, so the editor keeps its
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.startPhoneLogin();
            return true;
        }
        return false;
    }
}
