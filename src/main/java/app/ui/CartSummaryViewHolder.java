/*
 * Fills the cart's price summary footer from a ShoppingCartDataItem: the total, the member tier,
 * reach-quantity, promotion and e-coupon discounts, the item count, the shop member line and the
 * subtotal. Every optional row is set visible or GONE on each bind, so a recycled holder never
 * keeps a row from an earlier cart.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;

public final class CartSummaryViewHolder extends SectionedAdapter.ItemViewHolder {

	// 金額
	private TextView totalPriceView;
	private TextView reachQtyDiscountView;
	private TextView promotionDiscountView;
	private TextView eCouponDiscountView;
	private TextView itemCountView;
	private TextView subTotalView;
	private TextView shopContractView;

	// 會員專屬價
	private TextView memberTierView;
	private TextView memberDiscountView;

	// 父容器
	private RelativeLayout reachQtyLayout;
	private RelativeLayout promotionLayout;
	private RelativeLayout eCouponLayout;
	private RelativeLayout memberDiscountLayout;

	private View divider;

	public CartSummaryViewHolder(View itemView) {
		super(itemView);
		totalPriceView = (TextView) itemView.findViewById(R.id.nytv_total_price);
		reachQtyDiscountView = (TextView) itemView.findViewById(R.id.cart_reach_qty_promotion_discount);
		promotionDiscountView = (TextView) itemView.findViewById(R.id.nytv_promotion_price);
		eCouponDiscountView = (TextView) itemView.findViewById(R.id.nytv_ecoupon_price);
		itemCountView = (TextView) itemView.findViewById(R.id.cart_footer_total_item_count);
		subTotalView = (TextView) itemView.findViewById(R.id.fragmenShoppingCart_tx_total_cost);
		shopContractView = (TextView) itemView.findViewById(R.id.cart_footer_total_real_member);
		memberTierView = (TextView) itemView.findViewById(R.id.nytv_title_memberTier);
		memberDiscountView = (TextView) itemView.findViewById(R.id.nytv_price_memberTier);
		reachQtyLayout = (RelativeLayout) itemView.findViewById(R.id.layout_reach_qty_promotion_price);
		promotionLayout = (RelativeLayout) itemView.findViewById(R.id.layout_promotion_price);
		eCouponLayout = (RelativeLayout) itemView.findViewById(R.id.layout_ecoupon_price);
		memberDiscountLayout = (RelativeLayout) itemView.findViewById(R.id.nylayout_memberTier);
		divider = itemView.findViewById(R.id.cart_footer_divider);
	}

	/**
	 * Any ListItem5 other than a ShoppingCartDataItem makes the cast throw ClassCastException.
	 */
	@Override
	public final void bindItem(ListItem5 di) {
		ShoppingCartDataItem p = (ShoppingCartDataItem) di;
		super.bindItem(di);

		// Money uses "%,.0f", which groups thousands and drops decimals, so a total of 12345.6
		// shows as "$12,346".
		ShoppingCartData data = p.shoppingCartData;

		// 總付款金額
		totalPriceView.setText(String.format("$%,.0f", Double.valueOf(p.shoppingCartData.getTotalPrice().doubleValue())));

		// 會員優惠
		if (p.shoppingCartData.getMemberTierPromotionDiscount() < 0) {
			// Discounts come as negative numbers, so only a value below zero shows a row; the tier
			// title takes the card name through PromotionUtils.truncateCardName.
			showDiscount(memberDiscountLayout, memberDiscountView, p.shoppingCartData.getMemberTierPromotionDiscount());
			// 會員專屬價 會員等級
			memberTierView.setText(itemView.getContext().getString(R.string.shopping_cart_discount_member_tier, PromotionUtils.truncateCardName(itemView.getContext(), p.shoppingCartData.getCrmMemberTier().getCrmShopMemberCardName())));

		} else {
			memberDiscountLayout.setVisibility(View.GONE);
		}

		// 抵消金額
		if (p.shoppingCartData.getReachQtyPromotionDiscount() < 0) {
			showDiscount(reachQtyLayout, reachQtyDiscountView, p.shoppingCartData.getReachQtyPromotionDiscount());
		} else {
			reachQtyLayout.setVisibility(View.GONE);
		}
		if (p.shoppingCartData.getPromotionDiscount() < 0) {
			showDiscount(promotionLayout, promotionDiscountView, p.shoppingCartData.getPromotionDiscount());
		} else {
			promotionLayout.setVisibility(View.GONE);
		}

		double eCouponDiscount = p.shoppingCartData.getECouponDiscount();
		// This row follows coupon state, not the amount: an active code or any coupon detail shows
		// it, and a zero discount then prints "-$0".
		if (!p.shoppingCartData.getHasActiveEcouponCode() && p.shoppingCartData.getECouponCouponDetailList().size() <= 0) {
			eCouponLayout.setVisibility(View.GONE);
		} else {
			showDiscount(eCouponLayout, eCouponDiscountView, eCouponDiscount);
		}

		// The count is wrapped in SizedText at 14 and colored #4a4e5b, and 項商品 follows as plain
		// text.
		int salePageCount = data.getSalePageCount();
		// 商品數量
		CharSequence salePageCountStr = TextUtils.concat(
				new ColoredText(new SizedText(new PlainText(String.valueOf(data
						.getSalePageCount())), 14), Color.parseColor("#4a4e5b"))
						.getText(),
				"項商品"
		);
		itemCountView.setText(salePageCountStr);

		// 分隔線位置
		RelativeLayout.LayoutParams dividerLayout = (RelativeLayout.LayoutParams) divider
				.getLayoutParams();
		// An empty cart puts the divider under the item count; otherwise it goes under
		// cart_summary_view_holder_id. addRule overwrites the earlier BELOW anchor, so a rebind
		// switches it.
		if (salePageCount == 0) {
			dividerLayout.addRule(RelativeLayout.BELOW, R.id.cart_footer_total_item_count);
		} else {
			dividerLayout.addRule(RelativeLayout.BELOW, R.id.cart_summary_view_holder_id);
		}

		divider.setLayoutParams(dividerLayout);

		// 商店合約
		if (p.shoppingCartData
				.hasCrmShopContract()) {
			// The shop member line uses the card name as it is, without the truncation applied to
			// the tier title.
			shopContractView.setVisibility(View.VISIBLE);
			shopContractView
					.setText(
							itemView.getContext().getString(R.string.legacy_shop_cart_cap_shop_member,
									p.shoppingCartData.getCrmMemberTier().getCrmShopMemberCardName()));
		} else {
			shopContractView.setVisibility(View.GONE);
		}

		// subtotal
		subTotalView
				.setText(String.format("$%,.0f",
						data.getSubTotalPayment()));
	}

	/**
	 * Strips every minus sign and prefixes "-$": -1200 formats as "-1,200" and shows "-$1,200",
	 * and a positive 50 also shows "-$50".
	 */
	private void showDiscount(RelativeLayout layout, TextView text, double discount) {
		String discountStr = String.format("%,.0f", Double.valueOf(discount));

		layout.setVisibility(View.VISIBLE);
		text.setText("-$" + discountStr.replace("-", ""));
	}

}
