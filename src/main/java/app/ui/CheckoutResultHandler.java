/*
 * Takes the submitted cart's response, looks up its return code among ApiCode.values() with
 * findEnumIgnoreCase, and passes code and cart to handleReturnCode on the fragment reached through
 * the confirming listener.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class CheckoutResultHandler implements CartLoadListener {
    private CheckoutConfirmClickListener parent;

    CheckoutResultHandler(CheckoutConfirmClickListener checkoutConfirmClickListener) {
        this.parent = checkoutConfirmClickListener;
    }

    @Override
    public final void onCartLoaded(ShoppingCartV4 shoppingCartV4) {
        ApiCode apiReturnCode = AuthCookieInterceptor.findEnumIgnoreCase(shoppingCartV4.getReturnCode(), ApiCode.values());
        this.parent.fragment.handleReturnCode(apiReturnCode, shoppingCartV4);
    }
}
