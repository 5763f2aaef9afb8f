/*
 * Subscriber that casts each emitted item to PhpCouponList and passes it, with the presenter it
 * was built with, to CouponListPresenter.handleCouponList.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponList;

final class CouponListSubscriber2 extends BaseSubscriber {

    private CouponListPresenter owner;

    CouponListSubscriber2(final CouponListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(final Object o) {
        CouponListPresenter.handleCouponList(owner, (PhpCouponList) o);
    }
}
