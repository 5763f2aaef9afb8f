package app.ui;

/**
 * A yes/no state read by views, e.g. whether a sale page is sold out.
 */
public interface Checkable {
    /**
     * True means the state holds, for example that the sale page is sold out.
     */
    boolean isChecked();
}
