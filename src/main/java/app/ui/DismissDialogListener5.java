/*
 * Dialog button handler that only dismisses the dialog, whatever button index it receives.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissDialogListener5 implements DialogInterface.OnClickListener {
    private PhoneCheckClickListener listener;

    DismissDialogListener5(PhoneCheckClickListener phoneCheckClickListener) {
        this.listener = phoneCheckClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
