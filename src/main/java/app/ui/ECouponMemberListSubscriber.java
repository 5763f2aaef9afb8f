/*
 * Parses a JSON coupon response with the shared Gson instance. The view gets the raw string and
 * the parsed list when the list has content, and is told to show its empty state otherwise.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponMemberList;

final class ECouponMemberListSubscriber extends BaseSubscriber<String> {

    private ECouponMemberListView view;

    ECouponMemberListSubscriber(ECouponMemberListView view) {
        this.view = view;
    }

    @Override
    public final void onNext(String response) {
        ECouponMemberList result = GsonHolder.gson.fromJson(response, ECouponMemberList.class);
        // Both the outer coupon list and the inner list of its first entry must be non-empty
        // before the list is shown.
        if (result != null && result.ECouponList != null && !result.ECouponList.isEmpty() && !result.ECouponList.get(0).ECouponList.isEmpty()) {
            this.view.showMemberList(response, result);
        } else {
            this.view.showEmpty();
        }
    }
}
