/*
 * Shows one sale page with its picture, title, price, a checkbox and an add-to-cart button. bind
 * casts the item to SalePageShort, and taps go to SalePageListener: row clicks through
 * SalePageClickListener2 and cart button events through CartAddListener.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;

public final class SalePageViewHolder3 extends BaseViewHolder {

	private final ImageView picView;
	private final TextView nameView;
	private final CheckableGroup cartCheckBox;
	private final TextView priceView;
	private final AddToCartButton addToCartView;

	/**
	 * Package-private so that both listener classes can reach it at event time.
	 */
	SalePageListener listener;

	public SalePageViewHolder3(View itemView, SalePageListener listener) {
		super(itemView);
		this.listener = listener;
		picView = (ImageView) itemView.findViewById(R.id.nyimg_icon);
		nameView = (TextView) itemView.findViewById(R.id.nytv_title);
		cartCheckBox = (CheckableGroup) itemView.findViewById(R.id.nytv_check);
		priceView = (TextView) itemView.findViewById(R.id.nytv_price);
		addToCartView = (AddToCartButton) itemView.findViewById(R.id.btn_add_to_cart);

		// The ripple background is set once per holder, not on each bind.
		TintHelper.setRippleBackground(addToCartView, -3784075, -55472);
	}

	@Override
	public final void bind(Object item) {
		SalePageShort iconItem = (SalePageShort) item;
		ImageLoader2.getInstance(itemView.getContext()).load("https:" + iconItem.PicUrl, picView);

		cartCheckBox.setFocusable(false);
		cartCheckBox.setMode(0);
		cartCheckBox.setCheckedWithId(iconItem.SalePageId, false);
		nameView.setText(iconItem.Title);
		priceView.setText(String.format("$%,.0f", Double.valueOf(iconItem.Price)));
		cartCheckBox.setTag(iconItem);
		addToCartView.setFocusable(false);
		addToCartView.setTag(iconItem);
		addToCartView.setSalePageId(iconItem.SalePageId);
		addToCartView.setMode(new AddToCartButton.AddToCartMode.CartPickMode());
		// The listeners are built anew on each bind, so they hold the current item rather than one
		// from a recycled row.
		addToCartView.setonAddShoppingCartListener(new CartAddListener(this, iconItem));

		itemView.setOnClickListener(new SalePageClickListener2(this, iconItem));
	}

	public interface SalePageListener {
		void onSalePageClick(SalePageShort p);
		void onCartRemoved();
		void onCartAdded();
	}

}
