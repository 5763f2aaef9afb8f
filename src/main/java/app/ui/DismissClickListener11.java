/*
 * Dialog button handler that only dismisses the dialog it was clicked in, whichever button was
 * pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissClickListener11 implements DialogInterface.OnClickListener {
    private DialogShowListener owner;

    DismissClickListener11(DialogShowListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
