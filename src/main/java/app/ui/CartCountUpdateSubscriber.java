/*
 * Takes a cart count emitted as a string, saves it, and then announces the change on the EventBus.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import com.torlanix.event.ShoppingCartCountEvent;

public final class CartCountUpdateSubscriber extends
		BaseSubscriber {
	private CartCountStore.CartCountCallback callback;
	private CartCountStore cartCountStore;

	public CartCountUpdateSubscriber(CartCountStore store, CartCountStore.CartCountCallback cartCountStoreCallback) {
		this.cartCountStore = store;
		this.callback = cartCountStoreCallback;
	}

	@Override
	public final void onNext(Object cartCount) {
		String value = ((String) cartCount);

		// A null or non-numeric value throws NumberFormatException before anything is saved or
		// posted.
		int shoppingCartCount = Integer.parseInt(value);

		final CartCountStore.CartCountPreferences store = cartCountStore.preferences;
		store.saveCount(shoppingCartCount);

		// The count is saved before the event is posted, so any handler that reads the store sees
		// the new value.
		EventBus.getDefault().post(new ShoppingCartCountEvent());

		if (callback != null) {
			callback.onDone();
		}
	}

}
