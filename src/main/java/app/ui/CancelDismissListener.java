/*
 * Dialog button listener for LoginCodeFragment whose only action is to close the clicked dialog,
 * with no call back into the fragment.
 */
package app.ui;

import android.content.DialogInterface;

// Dialog callback that dismisses the dialog
final class CancelDismissListener implements DialogInterface.OnClickListener
{
    private LoginCodeFragment owner;

    CancelDismissListener(LoginCodeFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
