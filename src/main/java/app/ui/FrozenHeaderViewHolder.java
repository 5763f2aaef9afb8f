/*
 * Header row for frozen goods, which CartAdapter creates for code 10002. bind ignores the item's
 * content, sets the fixed title 冷凍商品 and passes one color value twice to TintHelper.tintImageView;
 * a non-LabelItem makes the cast throw.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class FrozenHeaderViewHolder extends SectionedAdapter.ItemViewHolder {

	private TextView titleView;
	private ImageView iconView;

	public FrozenHeaderViewHolder(View view) {
		super(view);
		titleView = (TextView) view.findViewById(R.id.cart_header_item_title);
		iconView = (ImageView) view.findViewById(R.id.cart_header_item_export_icon);
	}

	@Override
	public final void bindItem(ListItem5 li) {

		super.bindItem((LabelItem) li);
		titleView.setText("冷凍商品");

		TintHelper.tintImageView(iconView, -14439209, -14439209);
	}

}
