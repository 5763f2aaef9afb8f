/*
 * Receives a loaded cart, looks up the enum constant for its return code string, and passes both
 * to the fragment; a string with no match yields a null code.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class ShoppingCartCallback implements CartLoadListener {
    private ShoppingCartFragment fragment;

    ShoppingCartCallback(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCartLoaded(ShoppingCartV4 cart) {
        ApiCode returnCode = AuthCookieInterceptor.findEnumIgnoreCase(
                cart.getReturnCode(), ApiCode.values());

        fragment.handleReturnCode(returnCode, cart);
    }
}
