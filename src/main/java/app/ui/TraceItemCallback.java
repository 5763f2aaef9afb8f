/*
 * Runs after a cart-count operation for one sale page finishes. It records the page id in
 * preferences, broadcasts a success event, updates the cart JSON for the item, and then loads and
 * reloads the cart.
 */
package app.ui;

import de.greenrobot.event.EventBus;

final class TraceItemCallback implements CartCountStore.CartCountCallback {
    private ShoppingCartFragment fragment;
    private SalePageItemContract item;
    private int position;

    TraceItemCallback(ShoppingCartFragment fragment, SalePageItemContract item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onDone() {
        int salePageId = item.getSalePageId();
        // The key is the id as a string and the value is the same id. apply writes asynchronously,
        // so the call does not block this callback.
        fragment.cartController.prefs.edit().putInt(String.valueOf(salePageId), salePageId).apply();
        EventBus.getDefault().post("onTraceItemAddOrRemoveSuccess");
        fragment.updateCartJson(item, position);

        CartLoadListener listener = new ShoppingCartCallback(fragment);
        fragment.callback.loadCart(listener);
        fragment.reloadCart();
    }
}
