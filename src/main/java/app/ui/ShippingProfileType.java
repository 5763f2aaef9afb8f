package app.ui;

/**
 * Shipping profile types, matched by name against ShippingProfileTypeDef values. Each carries the
 * text shown for it; displayName, label and title are the same text under the names the screens
 * use.
 */
public enum ShippingProfileType {
    /**
     * Names are matched against ShippingProfileTypeDef values, so a rename breaks the match. The
     * text can change freely.
     */
    Home("宅配到府"),
    Family("全家取貨"),
    FamilyPickup("全家取貨付款"),
    SevenEleven("7-11取貨"),
    SevenElevenPickup("7-11取貨付款"),
    LocationPickup("門市自取"),
    CashOnDelivery("貨到付款");

    public final String displayName;
    public final String label;
    public final String title;

    /**
     * All three fields always hold the same string.
     */
    ShippingProfileType(String displayName) {
        this.displayName = displayName;
        this.label = displayName;
        this.title = displayName;
    }
}
