package app.ui;

final class SortSelectionListener implements TabSelector.TabListener {
    private SearchResultFragment fragment;

    SortSelectionListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Forwards the selected tab index; deselection is ignored.
     */
    public final void onItemSelected(int i) {
        SearchResultFragment.access$3900(this.fragment, i);
    }

    public final void onItemDeselected(int i) {
    }
}
