/*
 * Click handler that hands a coupon detail, fixed at construction, to the first-download view's
 * pick listener.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponDetail;

final class ECouponPickClickListener implements View.OnClickListener {
    private ECouponFirstDownloadView presenter;
    private ECouponDetail detail;

    ECouponPickClickListener(ECouponFirstDownloadView presenter, ECouponDetail detail) {
        this.presenter = presenter;
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        // Does nothing while the view has no pick listener set.
        if (presenter.pickListener != null) {
            presenter.pickListener.onDetailLoaded(detail);
        }
    }
}
