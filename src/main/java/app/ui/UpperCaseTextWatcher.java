/*
 * Forces the coupon input to upper case as the user types. After each rewrite it moves the cursor
 * to the end.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class UpperCaseTextWatcher implements TextWatcher {
    private ECouponKeyInView owner;

    UpperCaseTextWatcher(ECouponKeyInView eCouponKeyInView) {
        this.owner = eCouponKeyInView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable != null) {
            String s = editable.toString();
            // This check ends the cycle. If this watcher is attached to couponInput, the setText
            // below triggers afterTextChanged again, and that second pass finds the text already
            // upper case.
            if (!s.toUpperCase().equals(s)) {
                this.owner.couponInput.setText(s.toUpperCase());
                this.owner.couponInput.setSelection(editable.length());
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}
