package app.ui;

/**
 * Sold-out state of a product cell; isChecked() reports whether the product is sold out.
 */
public interface SoldOutState extends Checkable {
}
