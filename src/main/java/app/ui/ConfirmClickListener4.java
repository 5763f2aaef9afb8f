/*
 * Confirm button handler that closes its dialog, then hands the fragment's stored cellPhone value
 * to the login presenter's onText.
 */
package app.ui;

import android.content.DialogInterface;

public final class ConfirmClickListener4 implements DialogInterface.OnClickListener {
    private LoginFragment3 fragment;

    ConfirmClickListener4(LoginFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.loginPresenter.onText(fragment.cellPhone);
    }
}
