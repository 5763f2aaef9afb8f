/*
 * Dialog button listener that only dismisses the dialog that was clicked; it does nothing with the
 * activity it holds.
 */
package app.ui;

import android.content.DialogInterface;

public final class MainDismissClickListener implements DialogInterface.OnClickListener {
    private MainActivity owner;

    MainDismissClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
