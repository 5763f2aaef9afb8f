/*
 * Positive-button handler for LoginCodeFragment's confirm dialog; it closes the dialog and then
 * calls the same handleConfirmChoice as the negative button.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * confirm dialog callback when dismiss
 */
final class ConfirmPositiveListener implements DialogInterface.OnClickListener
{
    private LoginCodeFragment owner;

    ConfirmPositiveListener(LoginCodeFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        LoginCodeFragment.handleConfirmChoice(this.owner);
    }
}
