/*
 * Wraps a banner component and its layout node as one home-list entry. It caches the component's
 * key when built and always reports view type 1003.
 */
package app.ui;

public final class BannerItem implements HomeListItem {

    public LayoutItem node;

    private BannerComponent data;

    private String key;

    public BannerItem(LayoutItem node, BannerComponent data) {
        this.node = node;
        this.data = data;
        // Calls getKey here, so data must be non-null. The cached key does not follow later
        // changes on the component.
        this.key = data.getKey();
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final int getViewType() {
        return 1003;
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
