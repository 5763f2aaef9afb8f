/*
 * Finishes the given home activity when a dialog it is attached to is cancelled.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    private HomeActivity activity;

    FinishOnCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        activity.finish();
    }
}
