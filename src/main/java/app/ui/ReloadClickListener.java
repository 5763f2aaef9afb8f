/*
 * Dialog button handler that asks the fragment to load the cart again, whichever button index it
 * receives.
 */
package app.ui;

import android.content.DialogInterface;

final class ReloadClickListener implements DialogInterface.OnClickListener {
    private ShoppingCartFragment fragment;

    ReloadClickListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.fragment.loadCart();
    }
}
