/*
 * Receives the coupon list, sets referralLoaded on the side-bar fragment and hands the coupon feed
 * to updateCouponBadge.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.php.PhpCouponList;

import java.util.ArrayList;

final class CouponListSubscriber extends BaseSubscriber {

    private SideBarFragment fragment;

    CouponListSubscriber(SideBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object obj) {
        ArrayList<PhpCouponItem> coupons = ((PhpCouponList) obj).feed;
        fragment.referralLoaded = true;
        fragment.updateCouponBadge(coupons);
    }
}
