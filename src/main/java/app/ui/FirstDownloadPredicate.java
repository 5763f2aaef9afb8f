/*
 * Collection predicate that accepts an ECouponDetail when PromoKeywords.isExtendedPromoKeyword
 * holds for its TypeDef. Other object types fail the cast.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;

public final class FirstDownloadPredicate implements CollectionUtils.Predicate {
    private PromoKeywords utils;

    public FirstDownloadPredicate(PromoKeywords promoKeywords) {
        this.utils = promoKeywords;
    }

    @Override
    public final boolean test(Object object) {
        return PromoKeywords.isExtendedPromoKeyword(((ECouponDetail)object).TypeDef);
    }
}
