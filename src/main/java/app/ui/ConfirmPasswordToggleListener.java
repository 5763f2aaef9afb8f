/*
 * Masks or unmasks LoginFragment's passwordField when its mask icon is tapped. The current state
 * is read from the field's inputType: 129 or 19 take the unmask branch, and any other value masks.
 */
package app.ui;

import android.view.View;

final class ConfirmPasswordToggleListener implements View.OnClickListener {
    private LoginFragment fragment;

    ConfirmPasswordToggleListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 如果是隱藏的要顯示
        if (this.fragment.passwordField.inputType == 129
                || this.fragment.passwordField.inputType == 19) {
            this.fragment.passwordField.setTextNoMask();
        } else { // 本來顯示的要隱藏
            this.fragment.passwordField.setTextMask();
        }
    }
}
