/*
 * Predicate that casts each object to PhpCouponItem and accepts it when its coupon's
 * user_usage_status flag is true; any other type throws ClassCastException.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponItem;

final class UsageStatusPredicate implements CollectionUtils.Predicate {

    private CouponListPresenter owner;

    UsageStatusPredicate(final CouponListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(final Object object) {
        return ((PhpCouponItem) object).getCoupon().user_usage_status;
    }
}
