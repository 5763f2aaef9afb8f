package app.ui;

/**
 * Row type 6; it wraps a CategoryProvider.
 */
public final class NestedItem implements ListItem<NestedItem> {

    public NestedItem(CategoryProvider item) {
        this.item = item;
    }

    public CategoryProvider item;

    @Override
    public final int getType() {
        return 6;
    }
}
