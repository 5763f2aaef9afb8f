/*
 * Click listener that passes its cart item to the owning CartItemView's cartListener through
 * onItemAdded; CartItemView puts it on the increase button.
 */
package app.ui;

import android.view.View;

final class CartItemIncreaseListener implements View.OnClickListener {

	private CartItemView view;
	
	private SalePageItemContract item;

	CartItemIncreaseListener(CartItemView view, SalePageItemContract item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public final void onClick(View arg0) {
		this.view.cartListener.onItemAdded(item);
	}
}
