/*
 * Dialog button listener that only dismisses the dialog it was clicked in. The stored owner is
 * never read.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissClickListener4 implements DialogInterface.OnClickListener {
    private MessageDialogListener owner;

    DismissClickListener4(MessageDialogListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
