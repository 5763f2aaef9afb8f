/*
 * Click listener that passes its cart item to the owning CartItemView's cartListener through
 * onItemClick; CartItemView puts it on the remove button.
 */
package app.ui;

import android.view.View;

final class CartItemRemoveListener implements View.OnClickListener {

	private CartItemView view;
	
	private SalePageItemContract item;

	CartItemRemoveListener(CartItemView view, SalePageItemContract item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public final void onClick(View arg0) {
		this.view.cartListener.onItemClick(item);
	}
}
