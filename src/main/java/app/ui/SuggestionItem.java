/*
 * An entry in the search suggestion list: a numeric type code plus a value.
 */
package app.ui;

public interface SuggestionItem<T> {
    int getType();

    T getValue();
}
