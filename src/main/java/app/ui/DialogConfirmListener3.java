/*
 * Dialog button handler that first hides the owning fragment's loading indicator and then
 * dismisses the dialog, for any button pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogConfirmListener3 implements DialogInterface.OnClickListener
{
    private VerifyFragment owner;

    DialogConfirmListener3(VerifyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.hideLoading();

        dialog.dismiss();
    }
}
