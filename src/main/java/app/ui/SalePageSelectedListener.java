/*
 * Handles taps on sale page items shown in the search result screen. It first logs an analytics
 * event whose action and label depend on the tapped index. Then it opens SalePageActivity with
 * custom enter and exit animations and the current search keyword.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.salepage.SalePageShort;

final class SalePageSelectedListener implements SalePageCategoryAdapter.SalePageItemListener
{
    private SearchResultFragment fragment;

    /* package */ SalePageSelectedListener(SearchResultFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onItemClick(SalePageShort item, int index)
    {
        String category;
        String label;

        // Indexes 0 to 3 are logged as a sale page selection, and 4 and above as a product
        // selection. Index 2 uses the sale page action, index 5 the product action.
        if (index < 4) {
            category = fragment.getString(R.string.ga_search_browsing);
            label = fragment.getString(R.string.ga_search_without_condition_and_result);
            AnalyticsTracker.trackUserEvent(category,
                    fragment.getString(R.string.ga_search_no_result_and_salepage_selected),
                    label);
        } else {
            category = fragment.getString(R.string.ga_search_browsing);
            label = fragment.getString(R.string.ga_search_product_selected_label);
            AnalyticsTracker.trackUserEvent(category,
                    fragment.getString(R.string.ga_search_no_result_and_product_selected),
                    label);
        }

        FragmentActivity activity = fragment.getActivity();
        // Passes the tapped SalePageId, -1, the Shop scope and the keyword currently held in the
        // fragment's search parameters.
        Bundle args = SalePageActivity.createArguments(item.SalePageId, -1, ShopScope.Shop, fragment.searchHelper.params.keyword);
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.salepage_enter_anim;
        navigator.exitAnim = R.anim.salepage_exit_anim;
        navigator.activityClass = SalePageActivity.class;
        navigator.extras = args;
        navigator.launch(activity);
    }
}
