/*
 * Wraps a coupon component and its layout node as one home-list entry. It caches the component's
 * key when built and always reports view type 1005.
 */
package app.ui;

public final class CouponItem implements HomeListItem {

    public LayoutItem node;
    private CouponComponent data;
    private String key;

    public CouponItem(LayoutItem node, CouponComponent data) {
        this.node = node;
        this.data = data;
        // Captures the key once, so data must be non-null, and later key changes on the component
        // do not reach getKey.
        this.key = data.getKey();
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final int getViewType() {
        return 1005;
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
