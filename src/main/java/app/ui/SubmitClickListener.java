/*
 * Click handler for the login code confirm button. It logs an analytics event, hides the soft
 * keyboard, and passes the phone number, the typed code and the reset-flow flag to the presenter.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SubmitClickListener implements View.OnClickListener {
    private LoginCodeFragment fragment;

    SubmitClickListener(LoginCodeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        NavigationManager navigationManager = LoginCodeFragment.getMemberManager();
        String category = this.fragment.getString(R.string.ga_member_login_group);
        String action = this.fragment.getString(R.string.ga_member_ac_code);
        String label = this.fragment.getString(R.string.ga_member_la_confirm);
        // The analytics event is skipped when there is no delegate, but the submission still goes
        // ahead.
        if(navigationManager.delegate != null) {
            navigationManager.delegate.logEvent(category, action, label);
        }
        Context context = this.fragment.activity4;
        View input = this.fragment.maskedInput;
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(input.getWindowToken(), 0);
        String code = this.fragment.maskedInput.editText.getText().toString();
        // Sends whatever text is in the field. The text watcher shows this button only from six
        // characters on.
        this.fragment.presenter.onAction(this.fragment.cellPhone, code, this.fragment.flowFromReset);
    }
}
