package app.ui;

/**
 * List item of the product info screen that shows the "drag up for more" hint. SalePageActivity
 * hides it while the image screen is shown.
 */
public final class DragHintItem {
    public boolean visible = true;
}
