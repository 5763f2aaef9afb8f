/*
 * Passes a dialog's dismiss event on to the wrapped listener if one was given; with a null
 * listener the dismissal is ignored.
 */
package app.ui;

import android.content.DialogInterface;

final class ForwardingDismissListener implements DialogInterface.OnDismissListener
{
    private DialogInterface.OnDismissListener listener;

    ForwardingDismissListener(DialogInterface.OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (listener != null) {
            listener.onDismiss(dialogInterface);
        }
    }
}
