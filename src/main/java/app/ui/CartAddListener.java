/*
 * Relays AddToCartButton events from one sale page row to the listener held by its
 * SalePageViewHolder3, reading that listener at event time; the start event is ignored.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

final class CartAddListener implements AddToCartButton.AddToCartListener {

	private SalePageViewHolder3 holder;
	private SalePageShort salePage;

	CartAddListener(SalePageViewHolder3 p, SalePageShort sps) {
		holder = p;
		salePage = sps;
	}
	
	@Override
	public final void onAddToCartStarted() {
	}

	@Override
	public final void onAddToCartCompleted() {

		holder.listener.onCartRemoved();
	}

	@Override
	public final void onDialogDismissed() {

		holder.listener.onCartAdded();
	}

}
