package app.ui;

import android.view.View;

/**
 * "Next step" on the verification screen: sends the entered phone number to the presenter,
 * which checks it and asks for a code.
 */
final class LoginButtonClickListener implements View.OnClickListener {
    private VerifyFragment fragment;

    LoginButtonClickListener(VerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The text is passed on exactly as typed, untrimmed; checking it is the presenter's job.
        String phone = this.fragment.codeView.editText.getText().toString();
        this.fragment.presenter.submitPhone(phone);
    }
}
