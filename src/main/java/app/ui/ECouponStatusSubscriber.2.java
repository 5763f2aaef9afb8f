package app.ui;

import com.torlanix.data.model.ecoupon.ECouponStatusList;

/**
 * Passes the e-coupon status response on to the fragment.
 */
final class ECouponStatusSubscriber extends ErrorSubscriber
{
    private ECouponDetailFragment owner;

    ECouponStatusSubscriber(ECouponDetailFragment parent)
    {
        this.owner = parent;
    }

    @Override
    public final void onNext(Object obj)
    {
        // The cast assumes the subscribed stream emits only ECouponStatusList.
        ECouponStatusList model = (ECouponStatusList)obj;
        ECouponDetailFragment.handleECouponStatusList(this.owner, model);
    }
}
