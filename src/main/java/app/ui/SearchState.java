/*
 * Holds the current search values; clear resets the two strings and empties both lists, but leaves
 * categoryId, lastIndex and selectedIndex unchanged.
 */
package app.ui;

import java.util.ArrayList;

public final class SearchState {
    public String query = "";
    public String name = "";
    public ArrayList<String> historyList = new ArrayList();
    public ArrayList<String> suggestionList = new ArrayList();
    public int categoryId = 0;
    public int lastIndex = -1;
    public int selectedIndex = -1;

    public final void clear() {
        this.query = "";
        this.name = "";
        // The lists are null-checked because these public fields can be reassigned.
        if (this.historyList != null) {
            this.historyList.clear();
        }
        if (this.suggestionList != null) {
            this.suggestionList.clear();
        }
    }
}
