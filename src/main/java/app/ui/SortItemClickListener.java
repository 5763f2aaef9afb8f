package app.ui;

import android.view.View;
import android.widget.Button;

/**
 * Sort option chosen in the sale page list: stores the order, updates the sort button and loads
 * the list again from the first page.
 */
final class SortItemClickListener implements ResultCallback2 {
    private SalePageListFragment2 fragment;

    SortItemClickListener(SalePageListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(FilterOption option) {
        // Only sort options reach this listener; any other FilterOption fails the cast.
        SalePageSortType sortType = (SalePageSortType) option;
        fragment.orderBy = sortType;

        View root = fragment.getView();
        if (root != null) {
            View button = root.findViewById(R.id.sort_txt);
            // If the sort view is missing or is not a Button, only the order changes and the label
            // stays as it was.
            if (button instanceof Button) {
                ((Button) button).setText(ShopApplication.getInstance().getString(sortType.labelResId));
            }
        }

        if (fragment.adapter != null) {
            // Old rows are cleared first, so the previous order is not shown while the first page
            // loads.
            fragment.adapter.items.clear();
            fragment.adapter.notifyDataSetChanged();
        }
        // Starts again from the first page (0), 40 items at a time.
        fragment.loadSalePages(0, 40, true);
    }
}
