/*
 * Wraps one PhpCouponItem in a single public mutable field.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponItem;

public final class CouponItemHolder {

    public PhpCouponItem item;

    public CouponItemHolder(PhpCouponItem item) {
        this.item = item;
    }

}
