/*
 * Leaf of the text decorator chain: returns the string it was built with, without spans.
 */
package app.ui;

public final class PlainText implements Text {

    private String text;

    public PlainText(String text) {
        this.text = text;

    }

    @Override
    public final CharSequence getText() {
        return this.text;
    }
}
