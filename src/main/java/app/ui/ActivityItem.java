/*
 * Wraps an activity component and its layout node as one home-list entry. It caches the
 * component's key when built and always reports view type 1007.
 */
package app.ui;

public final class ActivityItem implements HomeListItem {
    public LayoutItem node;

    private ActivityComponent data;

    private String key;

    public ActivityItem(LayoutItem node, ActivityComponent data) {
        this.node = node;
        this.data = data;
        // The key is read once here, so data must be non-null, and later changes to the
        // component's key do not show in getKey.
        this.key = data.getKey();
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final int getViewType() {
        return 1007;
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
