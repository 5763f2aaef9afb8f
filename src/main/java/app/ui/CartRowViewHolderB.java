/*
 * Binds a sold-out sale page cart item into the row's CartItemView, passing the cart listener and
 * the fixed type code 10004.
 */
package app.ui;

import android.view.View;

public final class CartRowViewHolderB extends SectionedAdapter.ItemViewHolder {
    private CartItemView cartItemView;
    private CartAdapter.CartListener listener;


    public CartRowViewHolderB(View itemView, CartAdapter.CartListener listener) {
        super(itemView);

        this.listener = listener;

        this.cartItemView = (CartItemView) itemView.findViewById(R.id.item_view);
    }

    @Override
    public final void bindItem(ListItem5 listItem) {
        // The adapter must hand this holder only SoldOutSalePageItem rows, or the cast throws
        // ClassCastException.
        SoldOutSalePageItem item = (SoldOutSalePageItem) listItem;

        super.bindItem(item);

        // The code 10004 is the only thing that separates this holder's rendering from
        // CartRowViewHolderC, which passes 10007.
        this.cartItemView.setupData(item, this.listener, 10004);
    }
}
