/*
 * Text watcher for the coupon code field that rewrites any input holding lower-case letters in
 * upper case and moves the cursor to the end.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class UppercaseTextWatcher implements TextWatcher {

    private CouponKeyInView view;

    UppercaseTextWatcher(CouponKeyInView view) {
        this.view = view;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(final Editable editableInput) {

        if (null != editableInput) {

            final String inputString = editableInput.toString();

            // setText runs this watcher again; that second pass finds the text already in upper
            // case and stops, which ends the recursion.
            if (!inputString.toUpperCase().equals(inputString)) {
                this.view.codeInput.setText(inputString.toUpperCase());
                // The cursor always moves to the end, even when the edit was made in the middle.
                view.codeInput.setSelection(editableInput.length());
            }

        }
    }
}
