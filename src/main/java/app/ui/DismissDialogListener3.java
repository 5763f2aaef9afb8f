/*
 * Dialog button handler that closes the dialog whose button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    private ECouponStatusClickListener dialog;

    DismissDialogListener3(ECouponStatusClickListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so any button closes the dialog.
        dialog.dismiss();
    }
}
