package app.ui;

/**
 * Row type 6; it wraps a CategoryItem3.
 */
public final class NestedItem implements ListItem<NestedItem> {

    public NestedItem(CategoryItem3 item) {
        this.item = item;
    }

    public CategoryItem3 item;

    @Override
    public final int getType() {
        return 6;
    }
}
