package app.ui;

/**
 * Page model of a category's sale page list that the list header binds to.
 */
public final class SalePageCategoryTracker {
}
