/*
 * TextWatcher that InputFieldLayout attaches to its edit text. Any text change while the owner's
 * errorShown flag is set calls hideError. The other two callbacks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class ErrorClearingWatcher implements TextWatcher {

    private InputFieldLayout owner;

    ErrorClearingWatcher(InputFieldLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (owner.errorShown) {
            owner.hideError();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

}
