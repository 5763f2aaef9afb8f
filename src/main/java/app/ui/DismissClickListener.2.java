package app.ui;

import android.content.DialogInterface;

/**
 * Closes the dialog for any button that is clicked.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    private MainActivity owner;

    DismissClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
