/*
 * Dialog button handler that finishes the sale page activity, whichever button it receives.
 */
package app.ui;

import android.content.DialogInterface;

final class ExitOnClickListener implements DialogInterface.OnClickListener {
    private SalePageActivity activity;

    ExitOnClickListener(SalePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
