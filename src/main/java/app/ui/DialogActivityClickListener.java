package app.ui;

import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

/**
 * Closes the applicable-activity dialog and passes the tapped activity on to its callback.
 */
final class DialogActivityClickListener implements ApplicableActivityView.ActivityClickListener {
    private ApplicableActivityDialog dialog;

    DialogActivityClickListener(ApplicableActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onActivityClick(ProductApplicableActivityDetailModel activity) {
        // Dismissed before the callback runs, so the callback can open another screen without this
        // dialog on top. With no callback the tap only closes it.
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.callback.onActivityClick(activity);
        }
    }
}
