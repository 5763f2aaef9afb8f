/*
 * Groups the home list's item kinds as static nested subclasses of one abstract base, each holding
 * the model it shows: coupons, activities with a title, info-module entries, shared sale pages,
 * e-coupons and a data-less empty placeholder. Callers tell kinds apart by subclass and read the
 * public fields directly.
 */
package app.ui;

import com.torlanix.data.model.activity.ActivityDetailData;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.product.SalePageWrapper;

public abstract class HomeItem {

    static final class CouponItem extends HomeItem {
        public PhpCouponItem item;

        public CouponItem(PhpCouponItem item) {
            this.item = item;
        }
    }

    static final class ActivityItem extends HomeItem {
        public ActivityDetailData activityData;
        public String title;

        public ActivityItem(ActivityDetailData item, String title) {
            this.activityData = item;
            this.title = title;
        }
    }

    static final class EmptyItem extends HomeItem {
        EmptyItem() {
        }
    }

    static final class GkItem extends HomeItem {
        /**
         * Each item creates its own slider state, so slider state is kept per item rather than
         * shared.
         */
        public InfoModuleSlider.State sliderState = new InfoModuleSlider.State();
        public InfoModuleItemData source;
        public InfoModuleType pageState;

        /**
         * The source must be non-null, since its host is read at once and copied into pageState.
         */
        public GkItem(InfoModuleItemData source) {
            this.source = source;
            this.pageState = this.source.host;
        }
    }

    static final class SharedSalePageItem extends HomeItem {

        public SalePageWrapper wrapper;

        public SharedSalePageItem(SalePageWrapper item) {
            this.wrapper = item;
        }


        public String formatShareText() {
            ShopApplication.getInstance();
            // Fills in shop name, price and title; %2$.0f prints the price with no decimals, so
            // 199.6 appears as 200.
            return String.format(
                    "\u6211\u5728\u3010%1$sAPP\u3011\u767c\u73fe\u4e86\u4e00\u500b\u597d\u6771\u897f \u25ba\u25ba //\u7279\u50f9$%2$.0f//%3$s", 
                    wrapper.shopName, Double.valueOf(wrapper.price), wrapper.title);
        }
    }

    static final class ECouponItem extends HomeItem {

        public ECouponIncludeDetail detail;

        public ECouponItem(ECouponIncludeDetail detail) {
            this.detail = detail;
        }

    }

}
