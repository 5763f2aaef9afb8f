/*
 * Single-method callback through which a chosen PromotionDiscount is delivered.
 */
package app.ui;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

public interface DiscountCallback {
    void onDiscountSelected(PromotionDiscount discount);
}
