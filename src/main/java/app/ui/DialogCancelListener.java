/*
 * Click handler for the dialog's cancel button. Its onClick does nothing, so the only effect is
 * the AlertDialog closing itself after the button press.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {

    private AddToCartDialogListener parent;

    DialogCancelListener(final AddToCartDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
