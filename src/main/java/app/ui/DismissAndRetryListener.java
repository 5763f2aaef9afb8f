package app.ui;

import android.content.DialogInterface;

/**
 * {@link DialogInterface.OnClickListener} that dismisses the dialog and
 * shows a new {@link LoginFragment2} from the {@link PhoneVerifyFragment}.
 */
final class DismissAndRetryListener implements DialogInterface.OnClickListener {
    private PhoneVerifyFragment host;

    /**
     * Creates a new click listener bound to the given fragment.
     *
     * @param fragment The host {@link PhoneVerifyFragment}.
     */
    DismissAndRetryListener(PhoneVerifyFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This does the same as ConfirmDialogClickListener: dismiss, then show a fresh
        // LoginFragment2.
        dialog.dismiss();
        LoginFragment2 loginFragment = LoginFragment2.newInstance();
        this.host.pushFragment(loginFragment);
    }
}
