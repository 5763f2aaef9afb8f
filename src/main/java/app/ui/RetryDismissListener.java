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
        PhoneVerifyFragment.access$3700(this.owner.parent).resendVerifyCode(this.owner.parent.cellPhone, this.owner.parent.verifyType);
    }
}
