/*
 * Holds a category together with a selected flag and exposes both through the CategoryItem3
 * getters and setter. The flag starts false and changes only through setSelected or a direct write
 * to the public field.
 */
package app.ui;

import com.torlanix.data.model.category.Category;

/**
 * Wraps a {@link Category} together with a selection state.
 */
public final class CategoryItem2 implements CategoryItem3 {
    public boolean selected;
    /**
     * Backing category.
     */
    public Category category;

    public CategoryItem2(Category c) {
        this.category = c;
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
