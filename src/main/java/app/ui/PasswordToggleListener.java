/*
 * Masks or unmasks LoginFragment's accountField when its mask icon is tapped. As with the password
 * field, inputType 129 or 19 takes the unmask branch and any other value masks.
 */
package app.ui;

import android.view.View;

final class PasswordToggleListener implements View.OnClickListener {
    private LoginFragment fragment;

    PasswordToggleListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 如果是隱藏的要顯示
        if (this.fragment.accountField.inputType == 129
                || this.fragment.accountField.inputType == 19) {
            this.fragment.accountField.setTextNoMask();
        } else { // 本來顯示的要隱藏
            this.fragment.accountField.setTextMask();
        }
    }
}
