/*
 * Holds a shared category list and wraps each category as a ParentCategoryItem for display.
 */
package app.ui;

import com.torlanix.data.model.category.Category;

import java.util.ArrayList;

public final class CategoryListHolder {
    public static CategoryListHolder instance;
    public ArrayList<Category> categories = new ArrayList();

    /**
     * Builds a new list in the same order as categories, so an empty categories list gives an
     * empty result.
     */
    public final ArrayList toCategoryItems() {
        ArrayList result = new ArrayList();
        for (Category category : categories) {
            result.add(new ParentCategoryItem(category));
        }
        return result;
    }
}
