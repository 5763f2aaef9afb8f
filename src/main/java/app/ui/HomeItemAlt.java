/*
 * Defines a parallel set of home item kinds as nested subclasses of an abstract base: info-module
 * entries, sale pages, coupons, e-coupons and an empty placeholder. Each kind only holds its model
 * in public fields and has no behavior beyond construction.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.product.SalePageWrapper;

public abstract class HomeItemAlt {

    /**
     * The base item used to store the Gk Element.
     */
    static final class GkItemAlt extends HomeItemAlt {

        public InfoModuleItemData source;
        public InfoModuleType pageState;

        public GkItemAlt(InfoModuleItemData source) {
            this.source = source;
            // pageState is copied from source.host once, so later changes to host are not seen
            // here; source must be non-null.
            this.pageState = this.source.host;
        }
    }

    static final class SalePageItemAlt extends HomeItemAlt {

        public SalePageWrapper wrapper;

        public SalePageItemAlt(SalePageWrapper wrapper) {
            this.wrapper = wrapper;
        }

    }

    static final class CouponItemAlt extends HomeItemAlt {

        public PhpCouponItem item;

        public CouponItemAlt(PhpCouponItem item) {
            this.item = item;
        }
    }

    static final class ECouponItemAlt extends HomeItemAlt {

        public ECouponIncludeDetail detail;

        public ECouponItemAlt(ECouponIncludeDetail detail) {
            this.detail = detail;
        }

    }

    static final class EmptyItemAlt extends HomeItemAlt {

        EmptyItemAlt() {
        }
    }

}
