package app.ui;

/**
 * Classifies a promotion by its condition-type and discount-type names.
 */
public final class PromotionChecker {

    private PromotionChecker() {
    }

    /**
     * True for a price or quantity discount (TotalPrice, TotalQty and their V2 types with
     * DiscountPrice or DiscountRate) and for a pick-any offer (ReachQty with FixedPrice).
     */
    public static boolean isDiscountPromotion(String conditionType, String discountType) {
        return PromotionUtils.isPriceDiscount(conditionType, discountType)
                || PromotionUtils.isQtyDiscount(conditionType, discountType)
                || (PromotionConditionType.ReachQty.name().equals(conditionType)
                && PromotionDiscountType.FixedPrice.name().equals(discountType));
    }

    /**
     * True for a free gift on reaching a total price.
     */
    public static boolean isGiftPromotion(String conditionType, String discountType) {
        return PromotionConditionType.TotalPrice.name().equals(conditionType)
                && PromotionDiscountType.FreeGift.name().equals(discountType);
    }
}
