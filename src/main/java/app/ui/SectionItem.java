/*
 * Wraps a section-header component as one home-list entry with view type 1012. It caches the
 * component's key when built, and its data field is public.
 */
package app.ui;

public final class SectionItem implements HomeListItem {
    public SectionHeaderComponent data;
    private InfoModuleItem2 node = null;
    private String key;

    public SectionItem(InfoModuleItem2 node, SectionHeaderComponent data) {
        this.data = data;
        // Reads the key once here, so data must be non-null, and later key changes do not reach
        // getKey.
        this.key = data.getKey();
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final int getViewType() {
        return 1012;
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
