/*
 * Confirm-button callback for the alert that LoginCodeAnimationListener shows; a click just closes
 * that alert and does nothing with the stored listener.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissClickListener5 implements DialogInterface.OnClickListener
{
    private LoginCodeAnimationListener listener;

    DismissClickListener5(LoginCodeAnimationListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
