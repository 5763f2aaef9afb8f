/*
 * Drives the CartButtonLayout's progress UI during an add-to-cart run. It shows progress on start.
 * On completion it closes the progress dialog if it is showing and logs a buy-now event for
 * quantity 1 with the layout's message text. A dismissed dialog triggers nothing.
 */
package app.ui;

final class DismissCallback implements AddToCartButton.AddToCartListener {

    private CartButtonLayout layout;

    DismissCallback(CartButtonLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAddToCartStarted() {
        layout.showProgress();
    }

    @Override
    public final void onAddToCartCompleted() {
        // Both checks let completion arrive safely when the dialog was never created or has
        // already closed.
        if (layout.progressDialog != null && layout.progressDialog.isShowing()) {
            layout.progressDialog.dismiss();
        }
        // The event is skipped when there is no context or no sale page to report.
        if (layout.getContext() != null && layout.salePage != null) {
            AnalyticsTracker.trackBuyNow(layout.getContext(), layout.salePage, 1,
                    CartButtonLayout.getMessageText());
        }
    }

    @Override
    public final void onDialogDismissed() {

    }
}
