/*
 * Builds a lookup table from SalePageSKUView.ActionType ordinals to case numbers 1 to 4 for switch
 * statements; any ordinal not listed keeps 0.
 */
package app.ui;

// Maps action type ordinals to switch case indices.
final class CartActionSwitchMap {
    static final int[] $SwitchMap$o$SalePageSKUView$ActionType = new int[SalePageSKUView.ActionType.values().length];

    static {
        // Each assignment has its own try so that a constant missing at runtime throws
        // NoSuchFieldError, which leaves only that slot at 0 while the others still fill.
        try {
            $SwitchMap$o$SalePageSKUView$ActionType[SalePageSKUView.ActionType.PromotionDetail.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$SalePageSKUView$ActionType[SalePageSKUView.ActionType.BuyNow.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$SalePageSKUView$ActionType[SalePageSKUView.ActionType.AddToCard.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$o$SalePageSKUView$ActionType[SalePageSKUView.ActionType.ShoppingCartAddToCart.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
