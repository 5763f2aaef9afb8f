/*
 * Row click handler for ActivityItemView. It turns the promotion's condition and discount type
 * names into a PromotionTypeDef name and reports it, with the promotion id, to the cart listener's
 * onOptionChanged. It uses the same tests, in the same order, that ActivityListView uses to bucket
 * promotions.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

final class PromotionClickListener3 implements View.OnClickListener {

    private ActivityItemView activityItemView;
    private SalePagePromotionList promotion;
    private CartAdapter.CartListener handler;

    PromotionClickListener3(ActivityItemView parent, SalePagePromotionList promotion, CartAdapter.CartListener handler) {
        this.activityItemView = parent;
        this.promotion = promotion;
        this.handler = handler;
    }

    /**
     * A promotion that matches none of the branches produces no call.
     */
    @Override
    public final void onClick(View view) {
        String conditionType = promotion.getPromotionConditionTypeDef();
        String discountType = promotion.getPromotionConditionDiscountTypeDef();

        // Checked first, mirroring the bucket order tests in ActivityListView, so a promotion fits
        // at most one branch.
        if (PromotionConditionType.ReachQty.name().equals(conditionType)
                && PromotionDiscountType.FixedPrice.name().equals(discountType)) {
            handler.onOptionChanged(promotion.getPromotionId(), PromotionTypeDef.ReachQty.name());
        } else if (PromotionUtils.isPriceDiscount(conditionType, discountType)) {
            handler.onOptionChanged(promotion.getPromotionId(), PromotionTypeDef.TotalPrice.name());
        } else if (PromotionUtils.isQtyDiscount(conditionType, discountType)) {
            handler.onOptionChanged(promotion.getPromotionId(), PromotionTypeDef.TotalQty.name());
        } else if (PromotionConditionType.CrmMemberTierTotalPrice.name().equals(conditionType)
                && PromotionDiscountType.DiscountRate.name().equals(discountType)) {
            // Member-tier discount rates also report TotalPrice, the same value as the
            // price-discount branch.
            handler.onOptionChanged(promotion.getPromotionId(), PromotionTypeDef.TotalPrice.name());
        }
    }
}
