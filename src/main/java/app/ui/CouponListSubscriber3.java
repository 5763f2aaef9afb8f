/*
 * Stores a fetched coupon feed on the ECouponPresenter and marks it initialized, then asks it to
 * try showing its dialog, which needs both fields already set.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponList;

public final class CouponListSubscriber3 extends BaseSubscriber<PhpCouponList> {
    private ECouponPresenter owner;

    public CouponListSubscriber3(final ECouponPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(final PhpCouponList response) {
        this.owner.couponItems = response.feed;
        this.owner.initialized = true;
        ECouponPresenter.tryShowDialog(this.owner);
    }
}
