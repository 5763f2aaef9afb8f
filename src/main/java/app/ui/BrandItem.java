/*
 * Wraps a brand component with its ECouponItem2 node as one home-list entry. It caches the
 * component's key when built and always reports view type 1002.
 */
package app.ui;

public final class BrandItem implements HomeListItem {

    private BrandComponent data;

    public ECouponItem2 node;

    private String key;

    public BrandItem(ECouponItem2 node, BrandComponent data) {
        this.node = node;
        this.data = data;
        // Reading the key here needs a non-null data, and getKey keeps returning this snapshot
        // afterwards.
        this.key = data.getKey();
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final int getViewType() {
        return 1002;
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
