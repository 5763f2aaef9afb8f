/*
 * On click, calls toggle with a null argument on the owning fragment's scrollOffsetView, which
 * must already be set.
 */
package app.ui;

import android.view.View;

final class ResetClickListener2 implements View.OnClickListener  {
	ResetClickListener2(SalePageListFragment2 owner) { 
		this.owner = owner;
	}

	private SalePageListFragment2 owner;

	@Override
	public final void onClick(View view) {
		owner.scrollOffsetView.toggle(null);
	}
}
