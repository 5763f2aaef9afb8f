/*
 * Suggestion item for one history entry: its value is the text and its type code is 1.
 */
package app.ui;

import java.io.Serializable;

public final class HistoryItem implements SuggestionItem {
    public String text;

    public HistoryItem(String text) {
        this.text = text;
    }

    @Override
    public Serializable getValue() {
        return this.text;
    }

    @Override
    public int getType() {
        return 1;
    }
}
