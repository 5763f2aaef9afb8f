/*
 * Forwards each emitted value, cast to PhpCouponUseStatus, to CouponUseFragment.handleStatus for
 * the fragment it was built with. A value of any other type fails the cast.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponUseStatus;

final class CouponUseStatusObserver extends BaseSubscriber {
    private CouponUseFragment fragment;

    CouponUseStatusObserver(CouponUseFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onNext(Object obj) {
        CouponUseFragment.handleStatus(this.fragment, (PhpCouponUseStatus) obj);
    }
}
