/*
 * Button listener that ECouponStatusClickListener builds for its error dialogs; clicking the
 * button only closes the dialog.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissClickListener8 implements DialogInterface.OnClickListener {

    private ECouponStatusClickListener parent;

    DismissClickListener8(ECouponStatusClickListener eCouponStatusClickListener) {
        parent = eCouponStatusClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
