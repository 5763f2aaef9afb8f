/*
 * Receives the e-coupon status list from a request and passes it unchanged to
 * ECouponDetailFragment's static showStatusList for the owning fragment.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponStatusList;

final class ECouponStatusSubscriber extends BaseSubscriber<ECouponStatusList>
{
    private ECouponDetailFragment owner;

    ECouponStatusSubscriber(ECouponDetailFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onNext(ECouponStatusList response)
    {
        ECouponStatusList eCouponList = response;

        ECouponDetailFragment.showStatusList(owner, eCouponList);
    }
}
