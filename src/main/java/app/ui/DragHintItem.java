package app.ui;

/**
 * Row of the product info screen that shows the "drag up for more" hint. SalePageActivity hides it
 * while the image screen is shown.
 */
public final class DragHintItem implements ECouponEventMarker {
    /**
     * Starts true, so a new row shows the hint until it is hidden.
     */
    public boolean visible = true;
}
