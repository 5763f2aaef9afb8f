/*
 * Swaps between the resend and next buttons as the user types: under six characters only resend
 * shows, at six or more only next. For example, typing a fifth character keeps resend; the sixth
 * swaps to next.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class MinLengthTextWatcher implements TextWatcher {

    private LoginFragment3 owner;

    MinLengthTextWatcher(LoginFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() < 6) {
            owner.resendButton.setVisibility(View.VISIBLE);
            owner.nextButton.setVisibility(View.GONE);
        } else {
            owner.resendButton.setVisibility(View.GONE);
            owner.nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
