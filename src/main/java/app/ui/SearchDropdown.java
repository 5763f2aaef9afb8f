/*
 * Something that can be told to show itself through show.
 */
package app.ui;

public interface SearchDropdown {
    void show();
}
