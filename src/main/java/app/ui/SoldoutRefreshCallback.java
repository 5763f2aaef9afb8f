/*
 * Once processing of the sold-out items completes, sends the user on to checkout with the
 * fragment's current cart, reached through the listener that created this callback.
 */
package app.ui;

final class SoldoutRefreshCallback implements CartCountStore.CartCountCallback {
    private SoldoutRemoveClickListener listener;

    SoldoutRefreshCallback(SoldoutRemoveClickListener soldoutRemoveClickListener) {
        this.listener = soldoutRemoveClickListener;
    }

    @Override
    public final void onDone() {
        this.listener.fragment.goToCheckout(this.listener.fragment.cart);
    }
}
