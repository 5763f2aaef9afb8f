/*
 * Suggestion item whose value is the selected flag boxed to Boolean, with type code 3;
 * MoreHistoryViewHolder flips selected on each click.
 */
package app.ui;

import java.io.Serializable;

public final class ExpandItem implements SuggestionItem {
    public boolean selected;

    @Override
    public Serializable getValue() {
        return this.selected;
    }

    public ExpandItem(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getType() {
        return 3;
    }
}
