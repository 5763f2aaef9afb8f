/*
 * Callback contract that receives an ECouponDetail once it has been loaded.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;

public interface ECouponDetailCallback {
    void onDetailLoaded(ECouponDetail detail);
}
