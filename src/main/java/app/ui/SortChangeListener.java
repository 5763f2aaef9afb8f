package app.ui;

/**
 * Sort option callback for the search screen. It shows the chosen sort's label on the right
 * button, stores the sort in the search request parameters, and refreshes the results.
 */
final class SortChangeListener implements ResultCallback2 {
    private SearchResultFragment fragment;

    SortChangeListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public final void onCallback(FilterOption option) {
        // The label comes from the SortType whose name matches the option's text.
        SortType sort = SortType.valueOf(option.toString());
        this.fragment.rightButton.setText(ShopApplication.getInstance().getString(sort.labelResId));
        SearchRequest request = this.fragment.searchHelper;
        // Requires the option itself to be a SortType, or this cast throws ClassCastException.
        sort = ((SortType) option);
        request.params.orderBy = sort;
        // The refresh comes after the new orderBy is stored, so the reloaded results use the new
        // sort.
        this.fragment.onRefresh();
    }
}
