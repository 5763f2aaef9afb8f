/*
 * Handles the calculated cart returned after a submit. It caches the raw JSON in CartJsonEditor,
 * parses it into ShoppingCartV4, stores the result on the fragment, and then notifies the
 * listener.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class ShoppingCartSubscriber extends BaseSubscriber {

	private AbstractShoppingCartFragment cart;
	private CartLoadListener callback;

	ShoppingCartSubscriber(AbstractShoppingCartFragment presenter,
			CartLoadListener calculateSubscriber) {
		this.cart = presenter;
		this.callback = calculateSubscriber;
	}

	@Override
	public final void onNext(Object result) {

		String cartAsJson = ((String) result);

		// The cache is replaced before parsing, so the next submit or sold-out edit starts from
		// the calculated cart. Malformed JSON still replaces the cache before the parse throws.
		CartJsonEditor.getInstance().json = cartAsJson;

		JsonElement rootElement = new JsonParser().parse(cartAsJson);

		// The fragment's cartData is set before the callback runs.
		cart.cartData = GsonHolder.gson.fromJson(rootElement, ShoppingCartV4.class);

		if (callback != null) {
			callback.onCartLoaded(cart.cartData);
		}

	}

}
