/*
 * Listener that RewardDialog.show passes for its first button; each click calls the owner's
 * callback.onConfirm.
 */
package app.ui;

import android.content.DialogInterface;

public final class ConfirmClickListener2 implements DialogInterface.OnClickListener {

    private RewardDialog owner;

    ConfirmClickListener2(RewardDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.callback.onConfirm();
    }
}
