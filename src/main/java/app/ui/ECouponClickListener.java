/*
 * Hands the coupon detail captured at construction to the pick listener of its ECouponView, and
 * does nothing if that listener is null.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponDetail;

final class ECouponClickListener implements View.OnClickListener {
    private ECouponView view;
    private ECouponDetail detail;

    ECouponClickListener(ECouponView view, ECouponDetail detail) {
        this.view = view;
        this.detail = detail;
    }

    @Override
    public final void onClick(View view) {
        if (this.view.pickListener != null) {
            this.view.pickListener.onDetailLoaded(detail);
        }
    }
}
