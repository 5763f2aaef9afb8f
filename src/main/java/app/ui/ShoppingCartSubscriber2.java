/*
 * Handles a cart load for checkout. It hides the loading view and then acts on the return code:
 * API5011 stores the cart and refreshes checkout, API5012 shows a message with a do-nothing
 * button, and API5019 asks the user to retry or go home.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class ShoppingCartSubscriber2 implements CartLoadListener {

    final CheckoutFragment fragment;

    ShoppingCartSubscriber2(final CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCartLoaded(final ShoppingCartV4 shoppingCart) {

        // A null loadingView means the fragment's views are gone, so the result is dropped before
        // any view is touched.
        if (null == fragment.loadingView) { return; }

        fragment.loadingView.setVisibility(View.GONE);
        ApiCode apiCode = AuthCookieInterceptor.findEnumIgnoreCase(shoppingCart.getReturnCode(), ApiCode.values());

        // A return code with no ApiCode match ends handling here, and other unlisted codes fall to
        // default and are ignored.
        if (null == apiCode) { return; }

        switch (apiCode) {
            case API5011:
                fragment.shoppingCart = shoppingCart;
                CheckoutFragment.refreshCheckout(fragment);
                break;
            case API5012:
                CheckoutFragment.showMessageDialog(fragment, shoppingCart.getMessage(), new NoOpClickListener(this));
                break;
            case API5019:
                CheckoutFragment.showConfirmDialog(fragment, shoppingCart.getMessage(), new RetryDialogListener(this), new ClearTopClickListener2(this));
                break;
            default:
                break;
        }


    }

}
