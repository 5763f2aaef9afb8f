/*
 * Stores a received member coupon list on the presenter, then shows an empty view when the list or
 * its inner list is null, and otherwise shows the list and sends a login event with a coupon
 * count.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.event.ECouponLoginEvent;

final class ECouponMemberSubscriber extends BaseSubscriber {
    private ECouponPresenter presenter;

    @Override
    public final void onNext(Object obj) {
        ECouponMemberList ecouponmemberlist = (ECouponMemberList) obj;
        this.presenter.memberList = ecouponmemberlist;
        if (this.presenter.memberList == null || this.presenter.memberList.ECouponList == null) {
            ECouponPresenter.access$2300(this.presenter).showEmptyView();
            return;
        }
        ECouponPresenter.access$2300(this.presenter).showCouponList(this.presenter.memberList);
        ECouponLoginEvent event = new ECouponLoginEvent();
        if (this.presenter.memberList.ECouponList.size() > 0) {
            // Counts only the first entry's inner list: three coupons there gives "3", whatever
            // later entries hold.
            event.setEcouponNumber(String.valueOf(this.presenter.memberList.ECouponList.get(0).ECouponList.size()));
        } else {
            event.setEcouponNumber("0");
        }
        sm.ˋ().ˋ(event);
    }

    ECouponMemberSubscriber(ECouponPresenter eCouponPresenter) {
        this.presenter = eCouponPresenter;
    }
}
