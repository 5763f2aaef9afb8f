/*
 * Text watcher on the login code input that switches between the help button and the confirm
 * button based on how many characters have been typed.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PhoneNumberTextWatcher implements TextWatcher {
    private LoginCodeFragment fragment;

    PhoneNumberTextWatcher(LoginCodeFragment fragment) {
        this.fragment = fragment;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // This is checked on every change, so deleting back under six characters hides confirm
        // again. Five characters show help, and six or more show confirm.
        if (s.length() < 6) {
            this.fragment.helpButton.setVisibility(View.VISIBLE);
            this.fragment.confirmButton.setVisibility(View.GONE);
        } else {
            this.fragment.helpButton.setVisibility(View.GONE);
            this.fragment.confirmButton.setVisibility(View.VISIBLE);
        }
    }

    public final void afterTextChanged(Editable s) {
    }
}
