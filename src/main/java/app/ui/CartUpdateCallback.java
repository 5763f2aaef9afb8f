/*
 * After a quantity update completes, applies the change to the item at the stored position, asks
 * the fragment's callback to load the cart into a ShoppingCartCallback, and then calls reloadCart,
 * in that order.
 */
package app.ui;

final class CartUpdateCallback implements DoneCallback {
    private ShoppingCartFragment fragment;
    private SalePageItemContract item;
    private int position;

    CartUpdateCallback(ShoppingCartFragment shoppingCartFragment, SalePageItemContract salePageItemContract, int n) {
        this.fragment = shoppingCartFragment;
        this.item = salePageItemContract;
        this.position = n;
    }

    @Override
    public final void onDone() {
        this.fragment.changeQuantity(this.item, this.position);
        this.fragment.callback.loadCart(new ShoppingCartCallback(this.fragment));
        this.fragment.reloadCart();
    }
}
