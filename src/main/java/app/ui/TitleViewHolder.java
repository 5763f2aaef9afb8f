/*
 * Uses the item view itself as a CouponTitleView and sets its title from a LabeledItem's label.
 * Other view or model types fail the casts.
 */
package app.ui;

import android.view.View;

public class TitleViewHolder extends BaseViewHolder2 {
	private CouponTitleView titleView;

	public TitleViewHolder(View itemView) {
		super(itemView);
		titleView = (CouponTitleView) itemView;
	}

	@Override
	public final void bind(Object viewModels, int position)
	{
		LabeledItem viewModels1 = (LabeledItem) viewModels;
		this.titleView.setTitle(viewModels1.label);
	}
}
