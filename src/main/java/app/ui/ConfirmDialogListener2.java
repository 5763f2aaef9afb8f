/*
 * When an item is added to the cart, sets the cart editor's delivery type to SECOND and records an
 * add-to-cart analytics event.
 */
package app.ui;

final class ConfirmDialogListener2 implements AddToCartView.OnAddShoppingCartListener {
    private SalePageActivity activity;

    ConfirmDialogListener2(SalePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAddToCart() {
        CartJsonEditor component = CartJsonEditor.getInstance();
        // Only the delivery type changes here; this listener does not touch the cart's contents.
        component.deliveryType = CartJsonEditor.DeliveryTypes.SECOND;

        AnalyticsTracker.trackUserEvent(this.activity.getString(R.string.salepage_buttons_purchase_title), this.activity.getString(R.string.addcart_actions), this.activity.getString(R.string.addcart_actions_secondary));
    }
}
