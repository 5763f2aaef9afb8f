/*
 * Row click handler that passes its captured SalePageShort to the holder's SalePageListener,
 * reading that listener from the holder at click time.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.salepage.SalePageShort;

final class SalePageClickListener2 implements View.OnClickListener {

	private SalePageViewHolder3 holder;
	private SalePageShort salePage;

	SalePageClickListener2(SalePageViewHolder3 p, SalePageShort sps) {
		holder = p;
		salePage = sps;
	}
	
	@Override
	public final void onClick(View v) {
		holder.listener.onSalePageClick(salePage);
	}

}
