/*
 * Screen for submitting an account and a password, with a progress overlay and error dialogs.
 * onAttach keeps the activity in activity3 for dialogs. onActivityCreated finds the views and
 * wires the two mask toggles, the submit button and the cancel button. The submit flow shows
 * progressView, and handleLoginReturnCode hides it and reacts to the returned code. progressView
 * and both fields are set in onActivityCreated, so showProgress, hideProgress and the listeners
 * need it to have run first.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.shop.s000630.R;

public class LoginFragment extends RxBaseFragment {
    View progressView;
    AnimationInputLayout accountField; // 帳號
    AnimationInputLayout passwordField; // 密碼

    Activity activity3;

    // Handles the return code of the submit request.
    void handleLoginReturnCode(LoginReturnCode code) {
        // Progress is hidden first, so it goes away for every code, including null and codes not
        // listed below.
        this.progressView.setVisibility(View.GONE);
        if (code != null) {
            // API3171 opens a dialog with the server message; its button also leaves the screen
            // with a back press.
            if ("API3171".equals(code.ReturnCode)) {
                String message = code.Message;
                new AlertDialog.Builder(this.activity3).setMessage(message)
                        .setPositiveButton(R.string.activity_detail_observer_string_2, new BackPressDialogListener(this)).show();
                return;
            }
            // API3172 shakes the account field and API3173 shakes the password field; each shake
            // action receives the code.
            if ("API3172".equals(code.ReturnCode)) {
                this.accountField.shake(new AccountErrorAction(this, code));
                return;
            }
            if ("API3173".equals(code.ReturnCode)) {
                this.passwordField.shake(new PasswordErrorAction(this, code));
                return;
            }
            // API3179 shows the message in a plain error dialog. Any other code only hides
            // progress.
            if ("API3179".equals(code.ReturnCode)) {
                this.showErrorDialog(code.Message);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Used for dialogs and back presses; it is set before the views exist.
        this.activity3 = activity;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title uses this.activity from the base fragment and is set only while the fragment
        // is added.
        if(this.isAdded()) {
            ActionBarHelper.setCustomTitle(this.activity.getString(R.string.login_fragment_string), this.activity);
        }

        return inflater.inflate(R.layout.login_fragment_layout, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuWrapper menuWrapper = new MenuWrapper(menu);
        menuWrapper.configure(false, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View root = this.getView();
        TextView phoneText = (TextView) root.findViewById(R.id.phone_text); // 手機號碼
        this.passwordField = (AnimationInputLayout) root.findViewById(R.id.verifycode_text);
        // Both fields start masked and show their mask icons.
        this.passwordField.setTextMask();

        AnimationInputLayout cell = this.passwordField;
        ConfirmPasswordToggleListener confirmPasswordToggleListener = new ConfirmPasswordToggleListener(this);
        cell.maskIcon.setVisibility(View.VISIBLE);
        cell.maskIcon.setOnClickListener(confirmPasswordToggleListener);

        this.accountField = (AnimationInputLayout) root.findViewById(R.id.account_text);
        this.accountField.setTextMask();
        AnimationInputLayout accountLayout = this.accountField;
        PasswordToggleListener passwordToggleListener = new PasswordToggleListener(this);
        accountLayout.maskIcon.setVisibility(View.VISIBLE);
        accountLayout.maskIcon.setOnClickListener(passwordToggleListener);
        Button loginButton = (Button) root.findViewById(R.id.torlanix_verify_btn);
        loginButton.setOnClickListener(new LoginClickListener2(this));
        // The phone number comes from stored preferences and is empty when none was saved.
        String cellPhone = LoginSessionManager2.getInstance().preferences.getString("torlaNixCellPhone", "");
        phoneText.setText(cellPhone);
        this.progressView = root.findViewById(R.id.progress_bar);
        // The cancel button gets EmptyClickListener2, whose onClick does nothing.
        this.progressView.findViewById(R.id.cancel_btn).setOnClickListener(new EmptyClickListener2(this));
        // Focus moves from the password field to the account field, so typing starts in the
        // account field.
        this.passwordField.editText.clearFocus();
        this.accountField.editText.requestFocus();
    }

    public final void showProgress() {
        this.progressView.setVisibility(View.VISIBLE);
    }

    public final void hideProgress() {
        this.progressView.setVisibility(View.GONE);
    }

    /**
     * Shows msg with one button handled by DismissClickListener6. It uses activity3, so onAttach
     * must have run.
     */
    void showErrorDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity3).setMessage(msg)
                .setPositiveButton(R.string.activity_detail_observer_string_2, new DismissClickListener6(this));
        builder.show();
    }
}
