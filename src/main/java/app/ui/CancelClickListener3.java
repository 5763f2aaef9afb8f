/*
 * Listener that RewardDialog.show passes for its second button; it keeps a reference to that
 * RewardDialog yet ignores every click.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelClickListener3 implements DialogInterface.OnClickListener {
    private RewardDialog owner;

    CancelClickListener3(RewardDialog owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
