package app.ui;

import android.content.DialogInterface;

/**
 * Confirm button of the phone verification error dialog: closes the dialog.
 */
final class DialogActionD implements DialogInterface.OnClickListener {
    private PhoneVerifyFragment fragment;

    DialogActionD(PhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; the phone verification screen stays as it is.
        dialog.dismiss();
    }
}
