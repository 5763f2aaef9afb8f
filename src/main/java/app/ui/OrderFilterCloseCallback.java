package app.ui;

/**
 * Runs once the sort dropdown has closed and applies the list mode that was picked meanwhile.
 */
final class OrderFilterCloseCallback implements SearchDropdownLayout.DismissCallback {
    private SearchResultFragment fragment;
    private int index;

    /**
     * index is the ordinal of the list mode to apply. A null listMode counts as different, so the
     * first close always switches.
     */
    OrderFilterCloseCallback(SearchResultFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onComplete() {
        // Both dropdowns report their close with the same index, so the mode is switched only when
        // it is not already the current one.
        if (this.fragment.listMode == null || this.fragment.listMode.ordinal() != this.index) {
            this.fragment.switchListMode(this.index);
        }
    }
}
