/*
 * Collection predicate that accepts an ECouponShopECoupon only when its ECouponList holds at least
 * one coupon.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponShopECoupon;

public final class HasECouponPredicate implements CollectionUtils.Predicate {
    private PromoKeywords utils;

    public HasECouponPredicate(PromoKeywords promoKeywords) {
        this.utils = promoKeywords;
    }

    @Override
    public final boolean test(Object object) {
        return ((ECouponShopECoupon)object).ECouponList.size() > 0;
    }
}
