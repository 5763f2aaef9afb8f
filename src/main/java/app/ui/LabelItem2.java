/*
 * Plain holder of one label string, marked as an ECouponEventMarker.
 */
package app.ui;

public class LabelItem2 implements ECouponEventMarker {
    public String label;

    public LabelItem2(String label) {
        this.label = label;
    }
}
