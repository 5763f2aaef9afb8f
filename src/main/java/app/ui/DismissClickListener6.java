/*
 * Dialog click listener whose only action is to dismiss the dialog that raised the click,
 * whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * 呼叫執行關閉Dialog的指令
 *
 */
final class DismissClickListener6 implements DialogInterface.OnClickListener
{
    final private LoginFragment dialogHolder;

    DismissClickListener6(LoginFragment loginFragment)
    {
        this.dialogHolder = loginFragment;
    }

    /**
     * 點擊時關閉Dialog。
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
