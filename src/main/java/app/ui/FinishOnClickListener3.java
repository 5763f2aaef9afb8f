/*
 * Closes the sale page activity when a dialog button bound to this handler is pressed; the dialog
 * and the button index are ignored.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishOnClickListener3 implements DialogInterface.OnClickListener {
    private SalePageActivity activity;

    FinishOnClickListener3(SalePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
