/*
 * Dialog button listener that dismisses the dialog, then resends the registration request with the
 * parent's cell phone and verify type.
 */
package app.ui;

import android.content.DialogInterface;

final class RetryDismissListener implements DialogInterface.OnClickListener {
    private AnimationEndListener owner;

    RetryDismissListener(final AnimationEndListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        this.owner.parent.resendPresenter.registerWithEmail(this.owner.parent.cellPhone, this.owner.parent.verifyType);
    }
}
