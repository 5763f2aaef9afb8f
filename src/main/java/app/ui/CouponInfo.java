/*
 * Exposes a coupon item together with an integer count tied to it.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponItem;

public interface CouponInfo {
    PhpCouponItem getCouponItem();
    int getCount();
}
