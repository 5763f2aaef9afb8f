/*
 * Callback that hands over the shopping cart once it has loaded.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

public interface CartLoadListener {
	public void onCartLoaded(ShoppingCartV4 cart);
}
