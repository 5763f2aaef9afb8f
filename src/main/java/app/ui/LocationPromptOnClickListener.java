/*
 * Acts as a snackbar action that opens a non-cancelable dialog whose message is formatted with the
 * email-method string. OK calls RefereeFragment.confirmLocation, and Cancel shows the location
 * list again. Both buttons reach the fragment through parent, a SnackbarCallback, which is why
 * that field is package-visible.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

final class LocationPromptOnClickListener implements View.OnClickListener {

    final SnackbarCallback parent;

    LocationPromptOnClickListener(SnackbarCallback snackCallback) {
        this.parent = snackCallback;
    }

    @Override
    public final void onClick(View v) {
        new AlertDialog.Builder(parent.fragment.getActivity())
                .setMessage(parent.fragment.getActivity().getString(R.string.referee_send_notification_message,
                        parent.fragment.getString(R.string.referee_method_email)))
                .setPositiveButton(parent.fragment.getActivity().getString(R.string.progress_ok),
                        new ConfirmOnClickListener(this))
                .setNegativeButton(parent.fragment.getActivity().getString(R.string.general_cancel),
                        new CancelOnClickListener(this))
                .setCancelable(false)
                .show();
    }

}
