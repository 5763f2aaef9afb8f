/*
 * Wraps an image component and its layout node as one home-list entry. It caches the component's
 * key when built and always reports view type 1008.
 */
package app.ui;

public final class ImageItem implements HomeListItem {
    public LayoutItem node;

    private ImageComponent data;

    private String key;

    public ImageItem(LayoutItem node, ImageComponent data) {
        this.node = node;
        this.data = data;
        // Reading the key here requires non-null data, and getKey returns this fixed snapshot
        // afterwards.
        this.key = data.getKey();
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final int getViewType() {
        return 1008;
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
