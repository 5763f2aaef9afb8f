/*
 * Cart row for one e-coupon, holding its position, coupon detail and discount; its view type is
 * fixed at 10011, which CartAdapter maps to CouponViewHolder.
 */
package app.ui;

import android.util.TypedValue;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;

public final class ECouponItem implements ListItem5 {

	int position;
	ECouponCouponDetail couponDetail;
	double discount;
	private int viewTypeId;

	@Override
	public final int getViewType() {

		return viewTypeId;
	}

	@Override
	public final int getItemId() {

		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, ShopApplication.getAppResources().getDisplayMetrics()));
	}

	public ECouponItem(int p, ECouponCouponDetail result, double disco) {
		position = p;
		couponDetail = result;
		discount = disco;
		viewTypeId = 10011;
	}

}
