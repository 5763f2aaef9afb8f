package app.ui;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponStatusList;

/**
 * Last step of loading the e-coupon detail: shows the card with the member's status.
 */
final class ECouponDetailSubscriber extends BaseSubscriber<ECouponStatusList> {
    private ECouponDetailFragment fragment;

    ECouponDetailSubscriber(ECouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(ECouponStatusList list) {
        ECouponDetailFragment.showStatusList(fragment, list);
    }

    @Override
    public final void onError(Throwable e) {
        // The base handling runs first, then the spinner is hidden. showStatusList is not called
        // on failure, so the card keeps its previous state.
        super.onError(e);
        fragment.mProgressBar.setVisibility(View.GONE);
    }
}
