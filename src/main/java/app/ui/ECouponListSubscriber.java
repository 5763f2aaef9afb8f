package app.ui;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponMemberList;

/**
 * RxJava subscriber for the e-coupon list API response.
 *
 * <p>Parses the JSON into an {@link ECouponMemberList}.  When it holds
 * coupons, saves the raw JSON string to {@link CartJsonEditor}, fills the
 * selector and attaches a new adapter to the list; otherwise shows the
 * empty view.
 */
final class ECouponListSubscriber extends BaseSubscriber {
    final ECouponListFragment2 outer;

    /**
     * Creates a new subscriber bound to the outer fragment.
     *
     * @param fragment The outer {@link ECouponListFragment2}.
     */
    ECouponListSubscriber(ECouponListFragment2 fragment) {
        this.outer = fragment;
    }

    @Override
    public final void onNext(Object obj) {
        String response = (String) obj;
        this.outer.progressView.setVisibility(View.GONE);
        // Gson returns null for an empty response, which shows the empty view.
        ECouponMemberList ecouponList = GsonHolder.gson.fromJson(response, ECouponMemberList.class);
        boolean hasCoupons = false;
        if (ecouponList != null
                && ecouponList.ECouponList != null
                && !ecouponList.ECouponList.isEmpty()
                && !ecouponList.ECouponList.get(0).ECouponList.isEmpty()) {
            hasCoupons = true;
        }
        if (!hasCoupons) {
            this.outer.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // The raw JSON string is saved only when coupons exist, so an empty result keeps the
        // previously saved list.
        CartJsonEditor.getInstance().setECouponList(response);
        this.outer.selector.setECouponCouponDetailList(ecouponList.ECouponList.get(0).ECouponList);
        this.outer.emptyView.setVisibility(View.GONE);
        this.outer.adapter = new ECouponListAdapter(this.outer, ecouponList,
                this.outer.selector.getSelectedECouponSlaveId().intValue(), new ECouponDetailClickListener(this));
        this.outer.listView.setAdapter(this.outer.adapter);
        this.outer.listView.setVisibility(View.VISIBLE);
    }
}
