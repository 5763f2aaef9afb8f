package app.ui;

import android.content.DialogInterface;

/**
 * OK button of the "shop is offline" dialog on the welcome page: the app cannot go on, so the
 * welcome activity closes.
 */
final class OfflineDialogClickListener implements DialogInterface.OnClickListener {
    private ActivityHolder navigator;

    OfflineDialogClickListener(ActivityHolder navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The holder's activity may be null; the dialog is dismissed first either way.
        if (this.navigator.activity != null) {
            this.navigator.activity.finish();
        }
    }
}
