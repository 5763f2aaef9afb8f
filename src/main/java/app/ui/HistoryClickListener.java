/*
 * Routes suggestion-list clicks to the activity's search: a chosen keyword submits with false,
 * while rows of type 1 or 4 submit their value's string form with true.
 */
package app.ui;

final class HistoryClickListener implements SearchSuggestionAdapter.ItemListener {
    private SearchActivity owner;

    HistoryClickListener(SearchActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onKeywordSelected(String value) {
        SearchActivity.submitSearch(this.owner, value, false);
    }

    @Override
    public final void onItemClick(SuggestionItem listItem, int position) {
        // Any other row type is ignored.
        switch (listItem.getType()) {
            case 1:
                SearchActivity.submitSearch(this.owner, listItem.getValue().toString(), true);
                return;
            case 4:
                SearchActivity.submitSearch(this.owner, listItem.getValue().toString(), true);
                break;
        }
    }
}
