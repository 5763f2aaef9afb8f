/*
 * Takes the cart item count as text, saves it through CartCountStore's preferences, then posts a
 * ShoppingCartCountEvent on the default EventBus.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import com.torlanix.event.ShoppingCartCountEvent;

final class CartQtyListener implements StringResultCallback {
    private ShoppingCartFragment fragment;

    CartQtyListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onResult(String string) {
        // Integer.parseInt throws on non-numeric text, before anything is saved or posted.
        new CartCountStore.CartCountPreferences(this.fragment.getContext()).saveCount(Integer.parseInt(string));
        EventBus.getDefault().post(new ShoppingCartCountEvent());
    }
}
