/*
 * List entry holding one piece of display text.
 */
package app.ui;

public class TextItem6 implements ECouponEventMarker {
    public String text;

    public TextItem6(String text) {
        this.text = text;
    }
}
