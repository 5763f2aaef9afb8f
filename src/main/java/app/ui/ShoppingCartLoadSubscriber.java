/*
 * Handles a loaded cart. It caches the raw JSON in the CartJsonEditor singleton, parses it into
 * ShoppingCartV4, stores the result on the owning fragment, and then notifies the listener.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class ShoppingCartLoadSubscriber extends BaseSubscriber
{

	private AbstractShoppingCartFragment cart;
	private CartLoadListener callback;

	ShoppingCartLoadSubscriber(AbstractShoppingCartFragment activity, CartLoadListener roiTrackCallback)
	{
		this.cart = activity;
		this.callback = roiTrackCallback;
	}

	@Override
	public final void onNext(Object result) {

		String cartAsJson = ((String) result);

		// The JSON is cached before parsing, so SoldOutFilter and submitCart edit this exact
		// response. Malformed JSON still replaces the cache before the parse below throws.
		CartJsonEditor.getInstance().json = cartAsJson;

		JsonElement rootElement = new JsonParser().parse(cartAsJson);

		// cartData is set before the callback runs, so the listener and the fragment see the same
		// cart.
		this.cart.cartData = GsonHolder.gson.fromJson(rootElement, ShoppingCartV4.class);

		if (callback != null) {
			callback.onCartLoaded(this.cart.cartData);
		}

	}

}
