package app.ui;

import android.content.DialogInterface;

/**
 * Confirm button of the verification-code prompt: closes the dialog and asks the presenter to
 * send the code to the entered number.
 */
final class DialogConfirmListener implements DialogInterface.OnClickListener {
    private VerifyFragment owner;
    private PhoneLoginPresenter presenter;

    DialogConfirmListener(VerifyFragment owner, PhoneLoginPresenter presenter) {
        this.owner = owner;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Without a presenter the prompt only closes, and the entered code is not sent.
        if (presenter != null) {
            presenter.onResult(owner.codeView.editText.getText().toString());
        }
    }
}
