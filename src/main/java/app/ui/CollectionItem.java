/*
 * Wraps an info-module component with its InfoModuleItem2 node as one home-list entry. It caches
 * the component's key when built and always reports view type 1009.
 */
package app.ui;

public final class CollectionItem implements HomeListItem {

    public InfoModuleItem2 node;

    private InfoModuleComponent data;

    private String key;

    public CollectionItem(InfoModuleItem2 node, InfoModuleComponent data) {
        this.node = node;
        this.data = data;
        // The key is read once at construction, so data must be non-null; getKey returns only this
        // snapshot.
        this.key = data.getKey();
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final int getViewType() {
        return 1009;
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
