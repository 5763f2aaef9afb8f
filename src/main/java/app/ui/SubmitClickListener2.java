/*
 * Handles the phone submit button. It logs an analytics event when a tracking delegate is set and
 * hides the keyboard for the number input. It then resets the countdown and starts login with the
 * stored phone number and verify type.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SubmitClickListener2 implements View.OnClickListener {
    private PhoneVerifyFragment fragment;

    SubmitClickListener2(PhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavigationManager navigator = PhoneVerifyFragment.getNavigationManager();
        String tab = this.fragment.getString(R.string.secretshop_tab);
        String drawerItem = this.fragment.getString(R.string.info_module_identity_drawer_item);
        String pageName = this.fragment.getString(R.string.ga_screen_page_name_phone);
        // With no delegate, the event is skipped, matching NavigationManager's own trackEvent.
        if (navigator.delegate != null) {
            navigator.delegate.logEvent(tab, drawerItem, pageName);
        }

        InputMethodManager manager = (InputMethodManager) this.fragment.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(this.fragment.numberInput.getWindowToken(), 0);

        PhoneVerifyFragment.CountdownHandler handler = this.fragment.countdownHandler;
        // The countdown is set in whole seconds from its millisecond duration; for example, 60000
        // ms gives 60.
        handler.remainingSeconds = handler.durationMillis / 1000;

        this.fragment.loginPresenter.loginWithEmail(this.fragment.cellPhone, this.fragment.verifyTypeCopy);
    }
}
