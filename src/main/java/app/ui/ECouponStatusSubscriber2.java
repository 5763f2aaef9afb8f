package app.ui;

import com.torlanix.data.model.ecoupon.ECouponStatusList;

/**
 * Hands each fetched status list to the fragment; errors go through BaseSubscriber.
 */
final class ECouponStatusSubscriber2 extends BaseSubscriber<ECouponStatusList> {
    private ECouponDetailFragment fragment;

    ECouponStatusSubscriber2(ECouponDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onNext(ECouponStatusList response) {
        ECouponDetailFragment.showStatusList(fragment, response);
    }
}
