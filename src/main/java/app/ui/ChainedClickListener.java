/*
 * Dialog click listener that forwards each click to the wrapped listener when one was given, and
 * otherwise closes the dialog itself, so callers may pass null.
 */
package app.ui;

import android.content.DialogInterface;

final class ChainedClickListener implements DialogInterface.OnClickListener {

    private DialogInterface.OnClickListener delegate;

    ChainedClickListener(DialogInterface.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (delegate != null) {
            delegate.onClick(dialog, which);
        } else {
            dialog.dismiss();
        }
    }
}
