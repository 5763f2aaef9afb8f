/*
 * Checks the e-mail text of an InputFieldLayout when the field loses focus and shows the field's
 * error if the address is invalid. The error is cleared when the address is valid and whenever the
 * field gains focus. Views that are not InputFieldLayout are ignored.
 */
package app.ui;

import android.view.View;

public final class FieldFocusListener implements View.OnFocusChangeListener {
    private VipKeyInForm form;

    FieldFocusListener(VipKeyInForm form) {
        this.form = form;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (v instanceof InputFieldLayout) {
            InputFieldLayout inputFieldLayout = (InputFieldLayout) v;
            // The e-mail is checked once the field loses focus
            if (!hasFocus) {
                if (!StringHelper.isValidEmail(inputFieldLayout.editText.getText())) {
                    inputFieldLayout.showError();
                    return;
                }
                inputFieldLayout.hideError();
                return;
            }
            inputFieldLayout.hideError();
        }
    }
}
