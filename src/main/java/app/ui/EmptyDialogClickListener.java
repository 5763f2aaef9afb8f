/*
 * Dialog click listener that stores a reference to a phone-verify dialog, but its onClick has an
 * empty body and does nothing with any click.
 */
package app.ui;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    private BaseDialogFragment.PhoneVerifyDialog owner;

    EmptyDialogClickListener(BaseDialogFragment.PhoneVerifyDialog listener) {
        owner = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
