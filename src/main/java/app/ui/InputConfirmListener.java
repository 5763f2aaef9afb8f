/*
 * Dialog button handler that dismisses the dialog and pushes a LoginFragment3 built from the text
 * currently in the presenter's input field.
 */
package app.ui;

import android.content.DialogInterface;

final class InputConfirmListener implements DialogInterface.OnClickListener {
    private LoginFragment2 presenter;

    InputConfirmListener(LoginFragment2 view) {
        presenter = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.pushFragment(LoginFragment3.newInstance(presenter.inputView.editText.getText().toString()));
    }
}
