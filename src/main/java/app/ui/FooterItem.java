/*
 * Suggestion item with no value (null) and type code 5.
 */
package app.ui;

import java.io.Serializable;

public final class FooterItem implements SuggestionItem {

    @Override
    public Serializable getValue() {
        return null;
    }

    @Override
    public int getType() {
        return 5;
    }
}
