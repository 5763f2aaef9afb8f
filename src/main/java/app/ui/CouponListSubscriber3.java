package app.ui;

import com.torlanix.data.model.php.PhpCouponList;

public final class CouponListSubscriber3 extends BaseSubscriber<PhpCouponList> {
    private ECouponDialogHelper owner;

    public CouponListSubscriber3(final ECouponDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(final PhpCouponList response) {
        this.owner.couponItems = response.feed;
        this.owner.initialized = true;
        ECouponDialogHelper.access$2300(this.owner);
    }
}
