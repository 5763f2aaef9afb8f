/*
 * Fills the side-bar's category section from the first category list delivered. Each Category
 * becomes a SideBarCategoryItem with badges applied from the fragment's settings. The items are
 * gathered in the shared CollectionUtils instance and then inserted into the fragment's items.
 */
package app.ui;

import com.torlanix.data.model.category.Category;
import com.torlanix.data.model.category.ShopCategoryList;

final class CategoryListSubscriber extends BaseSubscriber {
    private SideBarFragment fragment;

    CategoryListSubscriber(SideBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object obj) {
        ShopCategoryList categoryList = (ShopCategoryList) obj;
        // activityLoaded guards the insertion, so later emissions are ignored and the section is
        // never added twice.
        if (!fragment.activityLoaded) {
            fragment.activityLoaded = true;
            if (CollectionUtils.instance == null) {
                CollectionUtils.instance = new CollectionUtils();
            }
            CollectionUtils utils = CollectionUtils.instance;
            // The shared instance is cleared first so that items from an earlier fill do not carry
            // over.
            utils.clearItems();
            for (Category category : categoryList.List) {
                SideBarCategoryItem sideBarCategoryItem = new SideBarCategoryItem(category);
                fragment.settings.applyBadges(sideBarCategoryItem);
                utils.addItem(sideBarCategoryItem);
            }
            // The group header goes at categoryIndex and the categories follow it. With
            // categoryIndex 3 and two categories, they land at indices 4 and 5.
            fragment.items.add(fragment.categoryIndex, new SideBarGroup(
                    fragment.getString(R.string.category_list_subscriber_string),
                    fragment.buildCategoryShortcuts(utils.getItems())));
            fragment.items.addAll(fragment.categoryIndex + 1, utils.getItems());
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
