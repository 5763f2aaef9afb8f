/*
 * Wraps a category component and its layout node as one home-list entry. It caches the component's
 * key when built and always reports view type 1004.
 */
package app.ui;

public final class CategoryItem implements HomeListItem {

    public LayoutItem node;
    private CategoryComponent data;
    private String key;

    public CategoryItem(LayoutItem node, CategoryComponent data) {
        this.node = node;
        this.data = data;
        // The key is captured once, so data must be non-null, and later key changes on the
        // component are not seen.
        this.key = data.getKey();
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final int getViewType() {
        return 1004;
    }

    @Override
    public final HomeComponent getData() {
        return data;
    }

    @Override
    public final ListItem6 getNode() {
        return node;
    }
}
