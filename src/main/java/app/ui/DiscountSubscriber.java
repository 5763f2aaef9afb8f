/*
 * Forwards each emitted response, cast to PromotionDiscount, to the DiscountCallback given at
 * construction.
 */
package app.ui;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

/**
 * Passes each response to the callback; errors are left to BaseSubscriber.
 */
final class DiscountSubscriber extends BaseSubscriber {

    private DiscountCallback callback;

    private BasePromotionFragment fragment;

    DiscountSubscriber(BasePromotionFragment fragment, DiscountCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object object) {
        // Any emitted object that is not a PromotionDiscount throws ClassCastException here.
        PromotionDiscount discount = (PromotionDiscount) object;
        if (callback != null) {
            callback.onDiscountSelected(discount);
        }
    }
}
