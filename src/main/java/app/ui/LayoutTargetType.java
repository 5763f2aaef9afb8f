package app.ui;

/**
 * Target kinds of a layout template item, matched without regard to case against
 * TargetInfo.TargetType. The lower-cased names of Article, Video and Album are the info module
 * type keys of the detail screen.
 */
public enum LayoutTargetType {
    /**
     * Only spelling matters, not case, because matching ignores case and the detail keys are
     * lower-cased.
     */
    Custom,
    Coupon,
    SalePage,
    SalePageCategory,
    ShopSalePageCategory,
    Promotion,
    HotSaleWeekly,
    Search,
    LocationList,
    Shop,
    Article,
    Video,
    Album,
    PromotionList,
    Activity,
    ECoupon,
    ECouponList
}
