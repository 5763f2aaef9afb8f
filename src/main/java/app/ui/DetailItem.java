/*
 * Wraps the kinds of content a detail screen can show as subclasses of one abstract type:
 * info-module entries, sale pages, activity details, coupons and e-coupons. Each subclass keeps
 * its source object in a public field. EmptyItem carries no data at all.
 */
package app.ui;

import com.torlanix.data.model.activity.ActivityDetailData;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.product.SalePageWrapper;

public abstract class DetailItem {

    /**
     * Keeps both the info data and its host type. detail is copied from info.host once, in the
     * constructor, so later changes to info.host do not reach it. A null argument throws at
     * construction.
     */
    static final class InfoModuleItem extends DetailItem {
        public InfoModuleType detail;
        public InfoModuleItemData info;

        public InfoModuleItem(InfoModuleItemData infoModuleData) {
            this.info = infoModuleData;
            this.detail = infoModuleData.host;
        }
    }

    static final class SalePageItem extends DetailItem {
        public SalePageWrapper salePage;

        public SalePageItem(SalePageWrapper salePage) {
            this.salePage = salePage;
        }
    }

    static final class ActivityDetailItem extends DetailItem {
        public ActivityDetailData activityDetail;

        public ActivityDetailItem(ActivityDetailData activityDetail) {
            this.activityDetail = activityDetail;
        }
    }

    static final class CouponItem extends DetailItem {

        public PhpCouponItem coupon;

        public CouponItem(PhpCouponItem coupon) {
            this.coupon = coupon;
        }
    }

    static final class ECouponItem extends DetailItem {

        public ECouponIncludeDetail eCoupon;

        public ECouponItem(ECouponIncludeDetail eCoupon) {
            this.eCoupon = eCoupon;
        }
    }

    static final class EmptyItem extends DetailItem {

    }
}
