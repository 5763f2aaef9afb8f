/*
 * Predicate that keeps a coupon when PromoKeywords.isExtendedPromoKeyword accepts its TypeDef;
 * test expects ECouponDetail objects.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;

public final class ECouponTypeFilter implements CollectionUtils.Predicate {

    private ECouponPromotionProcessor owner;

    ECouponTypeFilter(final ECouponPromotionProcessor impl) {

        this.owner = impl;
    }

    @Override
    public final boolean test(final Object coupon) {

        return PromoKeywords.isExtendedPromoKeyword(((ECouponDetail)coupon).TypeDef);
    }
}
