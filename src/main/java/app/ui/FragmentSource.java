package app.ui;

/**
 * Enumeration of origin screens: e-coupon list, shopping cart, or member zone.
 */
public enum FragmentSource {
    /**
     * Constants are compared by identity, so reordering them changes only their ordinal values.
     */
    FROM_ECOUPON,
    FROM_SHOPPING_CART,
    FROM_MEMBER_ZONE;
}
