/*
 * Fills a delivery group's footer row from a DeliveryGroupItem: a temperature label, a line with
 * the amount still needed, and a free shipping line naming the shipping method. The label depends
 * both on the delivery type and on the temperatures of the groups it holds. Tapping the container
 * calls the CartListener's onCartEmpty.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

public final class TemperatureViewHolder extends SectionedAdapter.ItemViewHolder {

	private TextView temperatureView;
	private TextView priceView;
	private TextView shippingView;
	private LinearLayout container;

	/**
	 * Package-private so that TemperatureClickListener can read it when clicked.
	 */
	CartAdapter.CartListener listener;

	public TemperatureViewHolder(View itemView, CartAdapter.CartListener listener) {
		super(itemView);
		this.listener = listener;
		temperatureView = (TextView) itemView.findViewById(R.id.cart_footer_item_temp_delivery);
		priceView = (TextView) itemView.findViewById(R.id.cart_footer_item_price_shipping);
		shippingView = (TextView) itemView.findViewById(R.id.cart_footer_item_price);
		container = (LinearLayout) itemView.findViewById(R.id.cart_footer_item_temp_container);
	}

	@Override
	public final void bindItem(ListItem5 di) {

		DeliveryGroupItem p = (DeliveryGroupItem) di;
		super.bindItem(di);

		// Starts true and turns false once any group resolves to Refrigerator or Freezer; Normal
		// and other constants leave it as it is. With groups Normal and Freezer, it ends false.
		boolean isNormal = true;
		for (SalePageGroupList g : p.groups) {
			TemperatureTypeDef temp = AuthCookieInterceptor.findEnumIgnoreCase(g.getTemperatureTypeDef(), TemperatureTypeDef.values());
			// A group whose temperature matches no constant is skipped.
			if (temp == null) {
				continue;
			}
			switch (temp) {
				case Refrigerator:
				case Freezer:
					isNormal = false;
					break;

				default:
					break;
			}
		}

		// A Normal delivery hides its label unless cold items are mixed into it, in which case it
		// is marked 常溫. The other branches always show the label.
		if (TemperatureTypeDef.Normal.name().equals(p.deliveryType.getTemperatureTypeDef())) {
			// Unlike the per-group lookup, the delivery type must equal the constant name exactly,
			// including case.
			if (isNormal) {
				temperatureView.setVisibility(View.INVISIBLE);
			} else {
				temperatureView.setVisibility(View.VISIBLE);
				temperatureView.setText("常溫");
			}
		} else if (TemperatureTypeDef.Refrigerator.name().equals(p.deliveryType.getTemperatureTypeDef())) {
			temperatureView.setVisibility(View.VISIBLE);
			temperatureView.setText("冷藏");
		} else if (TemperatureTypeDef.Freezer.name().equals(p.deliveryType.getTemperatureTypeDef())) {
			temperatureView.setVisibility(View.VISIBLE);
			temperatureView.setText("冷凍");
		}

		// The fee is printed in bold red after 再湊, with grouping and no decimals: 1500.0 gives
		// "再湊$1,500".
		String price = String.format("$%,.0f", Double.valueOf(p.shippingFee));

		CharSequence shippingFeeStr = TextUtils.concat(
				"再湊",
				new BoldTextBuilder(new ColoredText(new PlainText(price), Color.parseColor("#ff5353"))).getText());

		priceView.setText(shippingFeeStr);

		// 配送方式
		String shippingType = p.deliveryType.getShippingProfileTypeDef();

		// Starts as the raw type name and becomes that ShippingProfileType's displayName when it
		// matches one of the seven listed names. Any other value, null included, becomes an empty
		// string, which leaves just 享 and 免運優惠.
		String freeShippingExtra = shippingType;

		if (ShippingProfileType.Family.name().equals(freeShippingExtra)) {
			freeShippingExtra = ShippingProfileType.Family.displayName;
		} else if (ShippingProfileType.SevenEleven.name().equals(freeShippingExtra)) {
			freeShippingExtra = ShippingProfileType.SevenEleven.displayName;
		} else if (ShippingProfileType.Home.name().equals(freeShippingExtra)) {
			freeShippingExtra = ShippingProfileType.Home.displayName;
		} else if (ShippingProfileType.LocationPickup.name().equals(freeShippingExtra)) {
			freeShippingExtra = ShippingProfileType.LocationPickup.displayName;
		} else if (ShippingProfileType.FamilyPickup.name().equals(freeShippingExtra)) {
			freeShippingExtra = ShippingProfileType.FamilyPickup.displayName;
		} else if (ShippingProfileType.SevenElevenPickup.name().equals(freeShippingExtra)) {
			freeShippingExtra = ShippingProfileType.SevenElevenPickup.displayName;
		} else if (ShippingProfileType.CashOnDelivery.name().equals(freeShippingExtra)) {
			freeShippingExtra = ShippingProfileType.CashOnDelivery.displayName;
		} else {
			freeShippingExtra = "";
		}

		final CharSequence freeShipping = TextUtils.concat(
				"享",
				new BoldTextBuilder(new ColoredText(new PlainText(
						freeShippingExtra), Color.parseColor("#ff5353"))).getText(),
				"免運優惠");

		shippingView.setText(freeShipping);

		// The handler reads listener from this holder, so the click reaches the CartListener this
		// holder was built with.
		container.setOnClickListener(new TemperatureClickListener(this));
	}

}
