/*
 * Wraps a category and builds one CategoryItem2 per entry in its child list, carrying expanded and
 * selected flags for the list UI.
 */
package app.ui;

import com.torlanix.data.model.category.Category;

import java.util.ArrayList;

public final class ParentCategoryItem implements CategoryItem3 {

    public boolean expanded;
    public boolean selected;
    public ArrayList children = new ArrayList<>();
    public Category category;

    public ParentCategoryItem(Category category) {
        this.category = category;
        // A null child list leaves children empty; a null category makes the constructor throw.
        if (this.category.getChildList() != null) {
            for (Category child : this.category.getChildList()) {
                children.add(new CategoryItem2(child));
            }
        }
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final Category getCategory() {
        return this.category;
    }
}
