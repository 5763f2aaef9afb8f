/*
 * Handles a pick in the category dialog. It closes the dialog, records the new category, and swaps
 * every NestedItem row for one built from it. It then drops the loaded sale pages from the list
 * and requests sale pages again.
 */
package app.ui;

public final class PromotionSelectionHandler implements CategoryTreeAdapter.ItemClickListener {
    private PromotionDetailFragment2 fragment;

    PromotionSelectionHandler(PromotionDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(CategoryItem3 所選類別, int ___) {
        fragment.categoryAdapter.dialog.dismiss();
        fragment.showProgressBar();

        fragment.selectedCategory = 所選類別;

        // Rows are replaced in place by index, so header positions stay the same.
        for (int index = 0; index < fragment.items.size(); index++) {
            if (fragment.items.get(index) instanceof NestedItem) {
                fragment.items.set(index, new NestedItem(fragment.selectedCategory));
            }
        }

        // The loaded items are removed from items before salePages is cleared,
        // because removeAll uses that list to find them.
        fragment.items.removeAll(fragment.salePages);
        fragment.salePages.clear();

        fragment.itemAdapter.notifyDataSetChanged();

        fragment.loadSalePages();

        AnalyticsTracker.trackEventCategory(fragment.getString(R.string.promotion_selection_handler_string), fragment.getString(R.string.promotion_selection_handler_string_2));
    }
}
