package app.ui;

/**
 * Row of the product info screen that shows the sale status switch; EnabledViewHolder binds only
 * the enabled state.
 */
public final class FlagParams implements ECouponEventMarker {
    public boolean enabled;

    public FlagParams(boolean enabled) {
        this.enabled = enabled;
    }
}
