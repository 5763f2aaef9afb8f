/*
 * Dialog button listener whose onClick does nothing; the ActionHandler it is given is only stored.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogNoOpClickListener implements DialogInterface.OnClickListener
{
    private ActionHandler parent;

    DialogNoOpClickListener(ActionHandler parentP) {
        this.parent = parentP;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // No-op
    }
}
