/*
 * Handles the positive button of the location prompt dialog. It walks up through the prompt
 * listener and its snackbar callback to the RefereeFragment, then confirms the location there.
 */
package app.ui;

import android.content.DialogInterface;

final class ConfirmOnClickListener implements DialogInterface.OnClickListener {

    private LocationPromptOnClickListener parent;

    ConfirmOnClickListener(LocationPromptOnClickListener promptSnackbar) {
        this.parent = promptSnackbar;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RefereeFragment.confirmLocation(parent.parent.fragment);
    }

}
