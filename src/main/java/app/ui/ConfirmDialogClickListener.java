package app.ui;

import android.content.DialogInterface;

/**
 * {@link DialogInterface.OnClickListener} that dismisses the dialog and
 * shows a new {@link LoginFragment2} from the {@link PhoneVerifyFragment}.
 */
final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    private PhoneVerifyFragment host;

    /**
     * Creates a new click listener bound to the given fragment.
     *
     * @param fragment The host {@link PhoneVerifyFragment}.
     */
    ConfirmDialogClickListener(PhoneVerifyFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed before pushing, so the dialog does not stay over the new login screen.
        dialog.dismiss();
        LoginFragment2 loginFragment = LoginFragment2.newInstance();
        // If no navigation helper is registered, pushFragment shows nothing.
        this.host.pushFragment(loginFragment);
    }
}
