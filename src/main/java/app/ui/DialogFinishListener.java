/*
 * Closes the owning HomeActivity when the dialog button it is attached to is pressed, whichever
 * button index is reported.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Finish Dialog listener.
 */
final class DialogFinishListener implements DialogInterface.OnClickListener {
    private HomeActivity activity;

    /**
     * Constructor.
     */
    DialogFinishListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
