/*
 * On each tap, logs an event through the navigation manager's delegate when one is set, then
 * toggles masking of the fragment's masked input.
 */
package app.ui;

import android.view.View;

final class MaskToggleClickListener implements View.OnClickListener {
    private LoginCodeFragment fragment;

    MaskToggleClickListener(LoginCodeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavigationManager navigationManager = LoginCodeFragment.getMemberManager();
        String str = fragment.getString(R.string.mask_toggle_click_listener_string_2);
        String str2 = fragment.getString(R.string.mask_toggle_click_listener_string);
        String str3 = fragment.getString(R.string.mask_toggle_click_listener_string_3);
        if (navigationManager.delegate != null) {
            navigationManager.delegate.logEvent(str, str2, str3);
        }
        boolean isPasswordType;
        // Input type 129 or 19 counts as the masked state, so the tap removes the mask. Any other
        // input type gets the mask applied.
        if(fragment.maskedInput.inputType == 129 || fragment.maskedInput.inputType == 19) {
            isPasswordType = true;
        } else {
            isPasswordType = false;
        }
        if(isPasswordType) {
            this.fragment.maskedInput.setTextNoMask();
            return;
        }else{
            this.fragment.maskedInput.setTextMask();
        }
    }
}
