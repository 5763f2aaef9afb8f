/*
 * Button handler for a dialog tied to AnimationEndDialog; any button press simply dismisses that
 * dialog.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogDismissListener2 implements DialogInterface.OnClickListener
{
    private AnimationEndDialog owner;

    DialogDismissListener2(AnimationEndDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton)
    {
        dialogInterface.dismiss();
    }
}
