/*
 * Plain holder of one text string, marked as an ECouponEventMarker.
 */
package app.ui;

public class TextItem5 implements ECouponEventMarker {
    public String text;

    public TextItem5(String text) {
        this.text = text;
    }
}
