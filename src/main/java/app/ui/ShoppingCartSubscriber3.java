/*
 * Receives the cart as a JSON string and saves the raw text in the shared CartJsonEditor. It then
 * parses the text into the holder's shoppingCart and notifies the callback, if there is one.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class ShoppingCartSubscriber3 extends BaseSubscriber {
    private CartLoadListener callback;
    private ShoppingCartBaseFragment cartHolder;

    ShoppingCartSubscriber3(ShoppingCartBaseFragment cartHolder, CartLoadListener callback) {
        this.cartHolder = cartHolder;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object obj) {
        String json = (String) obj;
        // Saved before parsing so that the SECOND branch of
        // ReachQtyPromotionFragment.refreshCartState can re-parse the same text later.
        CartJsonEditor.getInstance().json = json;
        JsonElement element = new JsonParser().parse(json);
        this.cartHolder.shoppingCart = GsonHolder.gson.fromJson(element, ShoppingCartV4.class);
        if (this.callback != null) {
            this.callback.onCartLoaded(this.cartHolder.shoppingCart);
        }
    }
}
