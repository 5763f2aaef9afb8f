package app.ui;

/**
 * Runs once the filter panel has closed for a list-mode change: switches the result list to the
 * chosen mode.
 */
final class FilterPanelCloseCallback implements SearchDropdownLayout.DismissCallback {
    private SearchResultFragment fragment;
    private int index;

    FilterPanelCloseCallback(SearchResultFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onComplete() {
        fragment.switchListMode(index);
    }
}
