/*
 * Dialog click listener that wraps an optional follow-up listener: it first dismisses the dialog,
 * then passes the same dialog and button index on to the wrapped listener.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * 呼叫執行關閉Dialog的指令；如果有後續指令，則執行之。
 *
 */
final class DismissThenClickListener implements DialogInterface.OnClickListener
{
    private LoginFragment dialogHolder;
    private DialogInterface.OnClickListener listener;

    DismissThenClickListener(LoginFragment loginFragment, DialogInterface.OnClickListener listener)
    {
        this.dialogHolder = loginFragment;
        this.listener = listener;
    }

    /**
     * 點擊時先關閉Dialog，再執行後續指令（如有）。
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // With a null follow-up this acts as a plain dismiss.
        if (this.listener != null)
        {
            this.listener.onClick(dialog, which);
        }
    }
}
