package app.ui;

/**
 * Where a tapped notification leads. CouponHelper.toNotifyMessage maps the short push codes of
 * NotifyType to these constants by position, so the order here must follow NotifyType exactly
 * (b, a, n, p, q, o, s, m, c, loc, pon, ...).
 */
public enum NotifyTargetType {
    /**
     * The ordinal is the lookup key: inserting, removing or reordering a constant sends every
     * later push code to the wrong target. New constants go at the end, in step with NotifyType.
     */
    Custom,                 // b
    App,                    // a: opens the app only
    NotificationCenter,     // n
    SalePage,               // p
    QuestionList,           // q
    TradesOrderList,        // o
    ShopHome,               // s
    MallSalePageCategory,   // m
    ShopSalePageCategory,   // c
    LocationList,           // loc
    Coupon,                 // pon
    CouponList,             // pnl
    Article,                // art
    Video,                  // vid
    Album,                  // alb
    TradesOrderDetail,      // tod
    TradesOrderDetailV2,    // todv2
    Invoice,                // inv
    InvoiceV2,              // invv2
    ECoupon,                // epn
    MyECoupon,              // mep
    ECouponList,            // epl
    HotSaleWeekly,          // hsr
    HotSaleDaily,           // hsd
    Search,                 // srh
    ArticleList,            // atl
    VideoList,              // vdl
    AlbumList,              // abl
    Promotion,              // pmd
    PromotionList,          // pml
    Activity,               // act
    LocationRewardPoint,    // lrp
    MyCouponList,           // mcl
    MemberProfile           // mpf
}
