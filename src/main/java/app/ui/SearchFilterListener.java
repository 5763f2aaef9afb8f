package app.ui;

/**
 * Forwards category tree expand, collapse, select and clear events to the adapter, then redraws
 * the list.
 */
public final class SearchFilterListener implements CategoryAdapter.ExpandListener {

    private CategoryAdapter fragment;

    SearchFilterListener(CategoryAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onParentExpanded(ParentCategoryItem item, int nodeIndex) {

        // Any pending expansion is cleared before the new node is recorded.
        fragment.clearPendingExpand();
        fragment.collapsePendingExpand(item, nodeIndex);
        fragment.refreshList();
    }

    @Override
    public final void onParentCollapsed(ParentCategoryItem item, int nodeIndex) {

        fragment.collapsePendingExpand(item, nodeIndex);
        fragment.refreshList();
    }

    @Override
    public final void onParentSelected(ParentCategoryItem item) {

        fragment.catchSelectedParent(item);
        fragment.refreshList();
    }

    @Override
    public final void onClear() {
        fragment.removePendingChildren();
        fragment.catchSelectedChild(true);

        // The current selection is restored into whichever holder matches its type. Any other type
        // is left unset.
        if (fragment.selectedCategory instanceof ParentCategoryItem) {
            fragment.pendingExpand.selected = (ParentCategoryItem) fragment.selectedCategory;

        } else if (fragment.selectedCategory instanceof CategoryItem2) {
            fragment.selectedChild.selected = (CategoryItem2) fragment.selectedCategory;
        }

        fragment.refreshList();
    }
}
