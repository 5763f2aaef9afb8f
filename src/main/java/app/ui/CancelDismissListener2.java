/*
 * Dialog button handler that closes the dialog it belongs to, whichever button was pressed, and
 * does nothing else.
 */
package app.ui;

import android.content.DialogInterface;

final class CancelDismissListener2 implements DialogInterface.OnClickListener {
    private ECouponStatusClickListener owner;

    CancelDismissListener2(ECouponStatusClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
