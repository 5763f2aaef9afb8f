/*
 * Suggestion item for a section title: its value is the text and its type code is 0.
 */
package app.ui;

import java.io.Serializable;

public final class HeaderItem implements SuggestionItem {
    public String text;

    @Override
    public Serializable getValue() {
        return this.text;
    }

    public HeaderItem(String text) {
        this.text = text;
    }

    @Override
    public int getType() {
        return 0;
    }
}
