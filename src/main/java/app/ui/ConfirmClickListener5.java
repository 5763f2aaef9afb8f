/*
 * Dialog confirm handler: dismisses the dialog, then has the fragment's resendPresenter call
 * registerWithEmail with the fragment's current cell phone and verify type.
 */
package app.ui;

import android.content.DialogInterface;

public final class ConfirmClickListener5 implements DialogInterface.OnClickListener {
    private PhoneCheckClickListener holder;

    ConfirmClickListener5(final PhoneCheckClickListener holder) {
        this.holder = holder;
    }

    @Override public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        this.holder.fragment.resendPresenter.registerWithEmail(this.holder.fragment.cellPhone,
                this.holder.fragment.verifyType);
    }
}
