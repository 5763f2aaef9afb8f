/*
 * Search sort options, each carrying a label string returned by getLabel and a string resource
 * that getDisplayName resolves through the application at call time.
 */
package app.ui;

public enum SortType implements FilterOption {
    c("Correlation", R.string
            .search_result_sort_none),
    n("Newest", R.string.search_result_sort_create),
    h("PriceHighToLow", R.string
            .search_result_sort_price_up),
    l("PriceLowToHigh", R.string
            .search_result_sort_price_down);

    String label;
    int labelResId;

    SortType(String label, int labelResId) {
        this.label = label;
        this.labelResId = labelResId;
    }

    @Override
    public final String toString() {
        // Returns the constant name, such as c, not the label.
        return super.toString();
    }

    @Override public final String getLabel() {
        return this.label;
    }

    @Override public final String getDisplayName() {
        return ShopApplication.getInstance().getString(this.labelResId);
    }
}
