/*
 * Wraps a shop Category as a side bar row. The constructor copies the category's name and
 * recursively wraps every child category, so a whole subtree is built eagerly. Selecting a row
 * navigates to SalePageListFragment2 with the category id in a fresh bundle. Badge and expanded
 * state are plain fields set by callers.
 */
package app.ui;

import android.os.Bundle;

import com.torlanix.data.model.category.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Side bar entry for a shop category and its child categories.
 */
public final class SideBarCategoryItem implements SideBarItem2 {

    private String title;

    private String badge;

    /**
     * One wrapped item per child category, in list order; stays null when the category has no
     * child list, so getNextList then returns null.
     */
    private ArrayList childItems;

    private ArrayList<Category> childCategories;

    public Category category;

    private boolean expanded;

    public SideBarCategoryItem(Category category){
        this.category = category;
        this.title = category.getName();

        if (category.getChildList() != null) {
            this.childCategories = new ArrayList();
            this.childCategories = category.getChildList();

            this.childItems = new ArrayList();

            // Each child is wrapped through this same constructor, so grandchildren are wrapped as
            // well, as deep as the categories nest.
            for (Category cate : category.getChildList()) {
                this.childItems.add(new SideBarCategoryItem(cate));
            }
        }
    }

    @Override
    public final String getSideBarTitle() {
        return this.title;
    }

    @Override
    public final List<? extends SideBarItem2> getNextList() {
        return this.childItems;
    }

    @Override
    public final String getBadge() {
        return this.badge;
    }

    @Override
    public final void setBadge(String val) {
        this.badge = val;
    }

    @Override
    public final int getDrawable() {
        return 0;
    }

    @Override
    public final String getNavigateName() {
        return SalePageListFragment2.class.getName();
    }

    @Override
    public final Bundle getBundle() {
        // historyMode false separates a normal category listing from the browse record row, whose
        // bundle sets it true.
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.extra.categoryId", this.category.getCategoryId());
        bundle.putSerializable("com.torlanix.extra.categoryType", ShopScope.Shop);
        bundle.putBoolean("com.torlanix.extra.historyMode", false);
        return bundle;
    }

    @Override
    public final void setExpend(boolean isExpend) {
        this.expanded = isExpend;
    }

    @Override
    public final boolean getExpend() {
        return this.expanded;
    }

    @Override
    public final GaTrackingData getGa() {
        ShopApplication.getInstance();

        // Tracking uses a fixed category label together with this row's title.
        return new GaTrackingData("商品分類", this.title);
    }

}
