package app.ui;

/**
 * Promotion condition kinds; callers compare the API's condition type string with name().
 */
public enum PromotionConditionType {
    TotalPrice,
    TotalQty,
    ReachQty,
    TotalPriceV2,
    TotalQtyV2,
    CrmMemberTierTotalPrice
}
