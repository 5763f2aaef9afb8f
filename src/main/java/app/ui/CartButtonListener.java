package app.ui;

/**
 * Passes the add-to-cart callback from the button on to the listener set on the item view; only
 * onAddToCartCompleted forwards anything.
 */
final class CartButtonListener implements AddToCartButton.AddToCartListener {
    private SalePageItemView view;

    CartButtonListener(SalePageItemView view) {
        this.view = view;
    }

    @Override
    public final void onAddToCartStarted() {
    }

    @Override
    public final void onAddToCartCompleted() {
        // Read when the event fires rather than stored, so a listener set after setData still
        // takes effect.
        ItemListenerHolder.ItemClickListener listener
                = view.addCartListener;
        // No listener set means the tap is dropped.
        if (listener != null) {
            listener.onAddToCart();
        }
    }

    @Override
    public final void onDialogDismissed() {
    }
}
