/*
 * List entry pairing an integer code with a public display label.
 */
package app.ui;

public class LabeledItem implements ECouponEventMarker {
    private int code;
    public String label;

    public LabeledItem(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
