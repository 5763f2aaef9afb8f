/*
 * Retry button callback for PhoneVerifyDialog that sends the code in its input field again through
 * requestVerifyCode.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * VerifyRetryListener的callback, 重試重傳一次
 */
final class VerifyRetryListener implements DialogInterface.OnClickListener
{
    private BaseDialogFragment.PhoneVerifyDialog dialog;

    VerifyRetryListener(BaseDialogFragment.PhoneVerifyDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        dialog.requestVerifyCode();
    }
}
