/*
 * Shows the CartButtonLayout's progress while an add-to-cart call runs. On completion it closes
 * the progress dialog if it is still showing and logs an add-to-cart analytics event for quantity
 * 1. A dismissed dialog triggers nothing.
 */
package app.ui;

final class PopupCallback implements AddToCartButton.AddToCartListener {

    private CartButtonLayout layout;

    PopupCallback(CartButtonLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAddToCartStarted() {
        layout.showProgress();
    }

    @Override
    public final void onAddToCartCompleted() {
        // These guards cover a dialog that was never created or was already closed before
        // completion.
        if (layout.progressDialog != null && layout.progressDialog.isShowing()) {
            layout.progressDialog.dismiss();
        }
        // Without a context or sale page, the analytics call is skipped.
        if (layout.getContext() != null && layout.salePage != null) {
            AnalyticsTracker.trackAddToCart(layout.getContext(), layout.salePage, 1);
        }
    }

    @Override
    public final void onDialogDismissed() {

    }
}
