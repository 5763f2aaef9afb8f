/*
 * Dialog button handler for LoginFragment: it closes the dialog, then sends a back press to the
 * fragment's stored activity, activity3.
 */
package app.ui;

import android.content.DialogInterface;

final class BackPressDialogListener implements DialogInterface.OnClickListener {
    private LoginFragment fragment;

    BackPressDialogListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.fragment.activity3.onBackPressed();
    }
}
