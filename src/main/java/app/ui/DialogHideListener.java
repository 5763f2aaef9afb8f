/*
 * Click handler for any button of a dialog tied to VerifyFragment that just dismisses that dialog.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogHideListener implements DialogInterface.OnClickListener
{
    private VerifyFragment owner;

    DialogHideListener(VerifyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
