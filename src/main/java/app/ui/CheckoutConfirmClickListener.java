/*
 * On a dialog button press, submits the cart through the fragment's callback when the fragment's
 * items are non-null, handing the result to a CheckoutResultHandler built around this listener.
 */
package app.ui;

import android.content.DialogInterface;

final class CheckoutConfirmClickListener implements DialogInterface.OnClickListener {
    final ShoppingCartFragment fragment;

    CheckoutConfirmClickListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        if (this.fragment.items != null) {
            this.fragment.callback.submitCart(new CheckoutResultHandler(this));
        }
    }
}
