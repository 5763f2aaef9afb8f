/*
 * Callback for a coupon member list load; failure carries no details.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponMemberList;

public interface ECouponMemberCallback {
    void onMemberListLoaded(String couponCode, ECouponMemberList memberList);
    void onLoadFailed();
}
