/*
 * Pairs one coupon detail with a mutable checked flag; both fields are public.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;

public class ECouponDetailItem {

    public ECouponCouponDetail detail;
    public boolean isChecked;

    public ECouponDetailItem(ECouponCouponDetail detail, boolean isChecked) {
        this.isChecked = isChecked;
        this.detail = detail;
    }
}
