/*
 * Binds a sale page cart item into the row's CartItemView, passing the cart listener and the fixed
 * type code 10007.
 */
package app.ui;

import android.view.View;

public final class CartRowViewHolderC extends SectionedAdapter.ItemViewHolder {
    private CartItemView cartItemView;
    private CartAdapter.CartListener listener;


    public CartRowViewHolderC(View itemView, CartAdapter.CartListener listener) {
        super(itemView);

        this.listener = listener;

        this.cartItemView = (CartItemView) itemView.findViewById(R.id.item_view);
    }

    @Override
    public final void bindItem(ListItem5 listItem) {
        // The adapter must hand this holder only SalePageCartItem rows, or the cast throws
        // ClassCastException.
        SalePageCartItem item = (SalePageCartItem) listItem;

        super.bindItem(item);

        // The same CartItemView is reused with type code 10007 instead of the 10004 used by
        // CartRowViewHolderB.
        this.cartItemView.setupData(item, this.listener, 10007);
    }
}
