/*
 * Applies an e-coupon status reply to ECouponListFragment: it ends a pull refresh when built with
 * clearFirst, hides the loading bar and reloads the adapter. The coupon list always comes from the
 * first shop entry of the fragment's shopECouponList, and statuses are attached only when the
 * reply carries a status list.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;

import java.util.HashMap;

final class ECouponSubscriber extends BaseSubscriber<ECouponStatusList>
{
    private ECouponListFragment owner;
    /**
     * True for refresh requests; decides whether the swipe spinner is stopped.
     */
    private boolean clearFirst;

    ECouponSubscriber(ECouponListFragment owner, boolean clearFirst)
    {
        this.owner = owner;
        this.clearFirst = clearFirst;
    }

    @Override
    public final void onNext(ECouponStatusList couponStatuses)
    {
        if (this.clearFirst)
        {
            // A refresh stops the swipe spinner before the adapter gets the new list.
            owner.finishRefreshing();
        }
        owner.loadingBar.setVisibility(View.GONE);
        if (couponStatuses != null && couponStatuses.MemberECouponStatusList != null)
        {
            final HashMap<String, ECouponMemberECouponStatusList> statusMap = ECouponListFragment.toStatusMap(couponStatuses);
            owner.eCouponAdapter.coupons = owner.shopECouponList.ShopECouponList.get(0).ECouponList;
            owner.eCouponAdapter.statusMap = statusMap;
            owner.eCouponAdapter.notifyDataSetChanged();
        }
        else
        {
            // Without statuses the adapter keeps whatever statusMap it already had; only the
            // coupon list is replaced.
            owner.eCouponAdapter.coupons = owner.shopECouponList.ShopECouponList.get(0).ECouponList;
            owner.eCouponAdapter.notifyDataSetChanged();
        }
    }
}
