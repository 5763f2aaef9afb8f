/*
 * Looks up a loaded cart's return code text among ApiCode.values() with findEnumIgnoreCase and
 * passes the resulting code, together with the cart, to the fragment's handleReturnCode.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class CartResultHandler implements CartLoadListener {
    private ShoppingCartFragment fragment;

    CartResultHandler(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onCartLoaded(ShoppingCartV4 shoppingCartV4) {
        ApiCode apiReturnCode = AuthCookieInterceptor.findEnumIgnoreCase(shoppingCartV4.getReturnCode(), ApiCode.values());
        this.fragment.handleReturnCode(apiReturnCode, shoppingCartV4);
    }
}
