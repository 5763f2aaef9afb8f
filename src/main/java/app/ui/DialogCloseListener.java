/*
 * Dialog button handler that only dismisses the dialog whose button was clicked, whichever button
 * it was.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogCloseListener implements DialogInterface.OnClickListener
{
    private VerifyFragment owner;

    DialogCloseListener(VerifyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
