package app.ui;

import android.content.DialogInterface;

/**
 * Negative button of a retry dialog: closes the dialog without retrying.
 */
final class NegativeClickListener implements DialogInterface.OnClickListener {

    NegativeClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only dismisses. which is not read, so this listener fits any button.
        dialog.dismiss();
    }
}
