/*
 * Handles the category response for a search. It fills the filter panel only on a success return
 * code with a non-empty list, and always marks the fragment's data as loaded.
 */
package app.ui;

import com.torlanix.data.model.search.ShopCategoryListBySearch;

final class ShopCategorySearchSubscriber extends BaseSubscriber
    {
        private SearchResultFragment fragment;

        /* package */ ShopCategorySearchSubscriber(SearchResultFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override public void onNext(final Object object)
        {
            final ShopCategoryListBySearch shopCategoryListBySearch = (ShopCategoryListBySearch) object;
            if (ApiCode.API0001.toString().equals(shopCategoryListBySearch.ReturnCode)) {
                // The panel's content view must be a SearchFilterView for this cast to work.
                if (shopCategoryListBySearch.Data.ShopCategories != null && !shopCategoryListBySearch.Data.ShopCategories.isEmpty()) {
                    ((SearchFilterView)fragment.filterPanel.contentView).setCategories(shopCategoryListBySearch.Data.ShopCategories);
                }
            }
            // Runs on every response, so a failure code or an empty list still lets the fragment
            // show its content.
            fragment.setDataLoaded(true);
            fragment.showContentIfReady();
        }
    }
