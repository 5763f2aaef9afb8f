package app.ui;

/**
 * Page model of a category's sale page list that the list header binds to.
 */
public final class SalePageCategoryTracker implements AnalyticsSettings {
    /** Set once the header has been bound to this page for the first time. */
    private boolean bound;

    @Override
    public final void setEnabled(boolean enabled) {
        // The value is stored as given. It only returns to false when false is passed.
        this.bound = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.bound;
    }
}
