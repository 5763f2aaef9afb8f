/*
 * Dismisses the dialog when any of its buttons is pressed, whichever button it is.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    private AnimationEndDialogListener host;

    DismissDialogListener2(AnimationEndDialogListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
