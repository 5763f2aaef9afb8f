/*
 * Replaces a holder's category list with the list carried in a ShopCategoryList response.
 */
package app.ui;

import com.torlanix.data.model.category.ShopCategoryList;

public final class ShopCategoryListSubscriber extends BaseSubscriber
{
    private CategoryListHolder categoryAdapter;

    public ShopCategoryListSubscriber(CategoryListHolder categoryAdapter)
    {
        this.categoryAdapter = categoryAdapter;
    }


    @Override public void onNext(final Object object)
    {
        // Any other object type throws ClassCastException here.
        ShopCategoryList shopCategoryList = (ShopCategoryList)object;
        // The old list is emptied first, and then the response's own list object is assigned in
        // its place.
        categoryAdapter.categories.clear();
        categoryAdapter.categories = shopCategoryList.List;
    }

}
