/*
 * Wraps coupon details, promotions and bonus promotions into one list item whose getData hands
 * back a single ECouponContent holding all three lists. The item type is always 0 and there is no
 * image URL.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;

/**
 * Item in e-coupon list.
 */
public final class ECouponItem2 implements ListItem6 {
    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing ECouponItem2;
     * the three lists are stored as passed, not copied.
     */
    public final class ECouponContent {
        public ArrayList<ECouponDetail> coupons;
        public ArrayList<Promotion> promotions;
        public ArrayList<Promotion> bonusPromotions;

        public ECouponContent(ArrayList<ECouponDetail> coupons, ArrayList<Promotion> promotions, ArrayList<Promotion> bonusPromotions) {
            this.coupons = coupons;
            this.promotions = promotions;
            this.bonusPromotions = bonusPromotions;
        }
    }

    public ECouponContent content;

    public ECouponItem2(ArrayList<ECouponDetail> coupons, ArrayList<Promotion> promotions, ArrayList<Promotion> bonusPromotions) {
        this.content = new ECouponContent(coupons, promotions, bonusPromotions);
    }

    @Override
    public final int getItemType() {
        return 0;
    }

    @Override
    public final String getImageUrl() {
        return null;
    }

    @Override
    public final Object getData() {
        return this.content;
    }
}
