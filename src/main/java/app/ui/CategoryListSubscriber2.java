/*
 * Subscriber that takes each emitted ShopCategoryList and swaps its List field into the holder's
 * cached categories.
 */
package app.ui;

import com.torlanix.data.model.category.ShopCategoryList;

public final class CategoryListSubscriber2 extends BaseSubscriber {

    private CategoryListHolder categoryHolder;

    public CategoryListSubscriber2(CategoryListHolder categoryHolder) {
        this.categoryHolder = categoryHolder;
    }

    @Override
    public void onNext(Object o) {
        // Any other emitted type fails this cast with a ClassCastException. A null categories
        // field in the holder throws on the clear call.
        ShopCategoryList categoryList = (ShopCategoryList) o;

        // 先清空前一次快取
        categoryHolder.categories.clear();
        categoryHolder.categories = categoryList.List;
    }

}
