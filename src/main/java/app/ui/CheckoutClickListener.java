/*
 * Handles the checkout button: nothing happens when the cart is over its limit or lacks a subtotal
 * payment; otherwise it goes to checkout if the sold-out list is empty and calls showEmptyState if
 * not.
 */
package app.ui;

import android.view.View;

final class CheckoutClickListener implements View.OnClickListener {
    private ShoppingCartFragment fragment;

    CheckoutClickListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onClick(View view) {
        // isOverLimit is checked first, so hasSubTotalPayment is not called for an over-limit
        // cart.
        if (ShoppingCartFragment.isOverLimit(this.fragment.cart) || !this.fragment.hasSubTotalPayment(this.fragment.cart)) {
            return;
        }
        if (this.fragment.isSoldoutListEmpty(this.fragment.cart)) {
            this.fragment.goToCheckout(this.fragment.cart);
            return;
        }
        this.fragment.showEmptyState();
    }
}
