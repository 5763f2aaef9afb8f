/*
 * Handles the negative button of the location prompt dialog. It reaches the RefereeFragment
 * through the prompt listener and that listener's snackbar callback, then shows the fetched
 * location list again.
 */
package app.ui;

import android.content.DialogInterface;

final class CancelOnClickListener implements DialogInterface.OnClickListener {

    private LocationPromptOnClickListener parent;

    CancelOnClickListener(LocationPromptOnClickListener promptSnackbar) {
        this.parent = promptSnackbar;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RefereeFragment.showLocationList(parent.parent.fragment, parent.parent.fragment.locationList.getDatum().LocationList);
    }

}
