/*
 * Predicate that matches e-coupon details by the selected slave id, for
 * CartItemBuilder.buildECouponItems.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;

final class ECouponIdPredicate
        implements CollectionUtils.Predicate
{
    private CartItemBuilder builder;
    private int slaveId;

    ECouponIdPredicate(CartItemBuilder builder, int slaveId) {
        this.builder = builder;
        this.slaveId = slaveId;
    }

    @Override
    public boolean test(Object o) {
        ECouponCouponDetail eCouponCouponDetail = (ECouponCouponDetail) o;

        // Plain int comparison, so one id can match several details.
        return this.slaveId == eCouponCouponDetail.Id;
    }
}
