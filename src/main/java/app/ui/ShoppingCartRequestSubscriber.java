package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * Handles the cart loaded for a ShoppingCartBaseFragment: keeps the raw JSON for later edits,
 * parses it onto the fragment and passes the cart to the listener.
 */
final class ShoppingCartRequestSubscriber extends BaseSubscriber {

    private ShoppingCartBaseFragment fragment;
    private CartLoadListener callback;

    ShoppingCartRequestSubscriber(ShoppingCartBaseFragment fragment, CartLoadListener callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object result) {
        // The request emits the cart as a raw JSON string; any other type fails this cast.
        String cartAsJson = (String) result;

        // Stored before parsing, so CartJsonEditor works on the exact text the server sent.
        CartJsonEditor.getInstance().json = cartAsJson;

        // A malformed string throws here, after the raw JSON has already been stored.
        JsonElement rootElement = new JsonParser().parse(cartAsJson);
        this.fragment.shoppingCart = GsonHolder.gson.fromJson(rootElement, ShoppingCartV4.class);

        // The listener is optional; without one, the cart is only set on the fragment.
        if (callback != null) {
            callback.onCartLoaded(this.fragment.shoppingCart);
        }
    }
}
