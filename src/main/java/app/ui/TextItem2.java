/*
 * Wraps one string as a suggestion item, returns it as its value and reports type 4.
 */
package app.ui;

import java.io.Serializable;

public final class TextItem2 implements SuggestionItem {

    public String text;

    @Override
    public final Serializable getValue() {
        return this.text;
    }

    public TextItem2(String string) {
        this.text = string;
    }

    @Override
    public final int getType() {
        return 4;
    }

}
