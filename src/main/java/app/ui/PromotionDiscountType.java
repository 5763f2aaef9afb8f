package app.ui;

/**
 * Promotion discount kinds; callers compare the API's discount type string with name().
 */
public enum PromotionDiscountType {
    DiscountPrice,
    DiscountRate,
    FixedPrice,
    FreeGift
}
