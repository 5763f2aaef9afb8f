/*
 * Accepts a SearchDropdown through a single setter method.
 */
package app.ui;

public interface SearchDropdownHost {
    void setISearchDropdownView(SearchDropdown searchDropdown);
}
