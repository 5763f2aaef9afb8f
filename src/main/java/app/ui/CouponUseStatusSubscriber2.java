/*
 * Passes each onNext value to CouponUseFragment.handleStatus for its fragment, after casting it to
 * PhpCouponUseStatus. An emission of another type throws ClassCastException.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponUseStatus;

final class CouponUseStatusSubscriber2 extends BaseSubscriber {
    private CouponUseFragment fragment;

    CouponUseStatusSubscriber2(CouponUseFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onNext(Object obj) {
        CouponUseFragment.handleStatus(this.fragment, (PhpCouponUseStatus) obj);
    }
}
