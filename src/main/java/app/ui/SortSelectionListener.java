package app.ui;

/**
 * Tab listener that passes the selected tab index to the search fragment's switchListMode and
 * ignores deselection.
 */
final class SortSelectionListener implements RadioBannerView.TabListener {
    private SearchResultFragment fragment;

    SortSelectionListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public final void onTabSelected(int i) {
        this.fragment.switchListMode(i);
    }

    public final void onTabUnselected(int i) {
    }
}
