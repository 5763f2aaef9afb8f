/*
 * Wraps a layout-template component and its LayoutTemplateHolder node as one home-list entry with
 * view type 1001. It caches the component's key when built.
 */
package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateData;

public final class LayoutTemplateItem implements HomeListItem {

    public LayoutTemplateHolder node;

    /**
     * Public and copied from data at construction, so outside code can replace it, and getKey then
     * returns the new value.
     */
    public String key;

    public LayoutTemplateData layoutTemplate;

    private LayoutTemplateComponent data;

    public LayoutTemplateItem(LayoutTemplateHolder node, LayoutTemplateComponent data) {
        this.node = node;
        this.data = data;
        // Reads the key immediately, so data must be non-null.
        this.key = data.getKey();
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int getViewType() {
        return 1001;
    }

    @Override
    public final HomeComponent getData() {
        return this.data;
    }

    @Override
    public final ListItem6 getNode() {
        return this.node;
    }
}
