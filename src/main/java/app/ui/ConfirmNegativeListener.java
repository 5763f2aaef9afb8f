/*
 * Negative-button handler for LoginCodeFragment's confirm dialog that closes the dialog, then
 * hands control to the fragment's static handleConfirmChoice.
 */
package app.ui;

import android.content.DialogInterface;

// cancel dialog callback when dismiss
final class ConfirmNegativeListener implements DialogInterface.OnClickListener
{
    private LoginCodeFragment owner;

    ConfirmNegativeListener(LoginCodeFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // Same follow-up as the positive button, so either choice leads down one path.
        LoginCodeFragment.handleConfirmChoice(this.owner);
    }
}
