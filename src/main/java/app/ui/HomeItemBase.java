/*
 * Declares another family of home item kinds under one abstract base: an empty placeholder, sale
 * pages, coupons, info-module entries and e-coupons. Each subclass just stores its model in a
 * public field set by its constructor.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.product.SalePageWrapper;

public abstract class HomeItemBase {

    static final class EmptyItemBase extends HomeItemBase {
        EmptyItemBase() {
        }
    }

    static final class SalePageItemBase extends HomeItemBase {
        public SalePageWrapper wrapper;

        public SalePageItemBase(SalePageWrapper wrapper) {
            this.wrapper = wrapper;
        }
    }

    static final class CouponItemBase extends HomeItemBase {
        public PhpCouponItem item;

        public CouponItemBase(PhpCouponItem item) {
            this.item = item;
        }
    }

    /**
     * The base item used to store the Gk Element.
     */
    static final class GkItemBase extends HomeItemBase {
        public InfoModuleItemData source;
        public InfoModuleType pageState;

        public GkItemBase(InfoModuleItemData source) {
            this.source = source;
            // Reading host at construction requires a non-null source, and pageState keeps the
            // host value from that moment.
            this.pageState = this.source.host;
        }
    }

    static final class ECouponItemBase extends HomeItemBase {

        public ECouponIncludeDetail detail;

        public ECouponItemBase(ECouponIncludeDetail detail) {
            this.detail = detail;
        }
    }

}
