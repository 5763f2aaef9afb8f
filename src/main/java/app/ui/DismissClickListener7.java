package app.ui;

import android.content.DialogInterface;

/**
 * Simple click listener that only dismisses a dialog without performing any
 * additional action.
 */
final class DismissClickListener7 implements DialogInterface.OnClickListener {
    private PhoneVerifyFragment host;

    /**
     * Creates a new dismiss-only click listener.
     *
     * @param fragment The host {@link PhoneVerifyFragment}.
     */
    DismissClickListener7(PhoneVerifyFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only dismisses; the host fragment is stored but never used.
        dialog.dismiss();
    }
}
