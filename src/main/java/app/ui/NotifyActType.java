package app.ui;

/**
 * Kinds of notification messages ("Type" of a NotifyMessage), matched ignoring case; the kind
 * picks the message's icon.
 */
public enum NotifyActType {
    /**
     * Types are matched ignoring case, so no two constants may differ only in case.
     */
    MyECoupon,
    ECouponDetail,
    EcouponList,
    Coupon,
    AllAct,
    ShopAct,
    LocationRewardPoint,
    TraceListPriceReduction,
    TradesOrderDetail,
    TradesOrderDetailV2,
    TradesOrderList,
    StoreCloseCancel,
    Invoice,
    InvoiceV2,
    CustomerService
}
