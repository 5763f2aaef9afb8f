/*
 * Receives a downloaded coupon list, stores it on the presenter, raises the presenter's
 * firstDownloadPending flag and asks the presenter to try showing its dialog.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponShopECouponList;

public final class ECouponListSubscriber2 extends BaseSubscriber{

    private ECouponPresenter presenter;

    public ECouponListSubscriber2(ECouponPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public final void onNext(Object value) {
        ECouponShopECouponList couponShopECouponList;
        // A value of any other type throws ClassCastException here.
        couponShopECouponList = (ECouponShopECouponList)value;
        this.presenter.couponList = couponShopECouponList;
        // Set before tryShowDialog so that the check can see it.
        this.presenter.firstDownloadPending = true;
        ECouponPresenter.tryShowDialog(this.presenter);
    }
}
