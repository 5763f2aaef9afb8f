/*
 * Relays each tree event from CategoryTreeAdapter.ExpandListener to helpers on the held
 * CategoryTreeAdapter, and each of the four handlers ends with refresh() so the adapter redraws
 * after its state changes.
 */
package app.ui;

public final class SearchFilterListener implements CategoryTreeAdapter.ExpandListener {

    private CategoryTreeAdapter fragment;

    SearchFilterListener(CategoryTreeAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onParentExpanded(ParentCategoryItem item, int nodeIndex) {

        // Only expand and clear drop pending children first; collapse goes straight to
        // selectParent.
        fragment.removePendingChildren();
        CategoryTreeAdapter.selectParent(fragment, item, nodeIndex);
        fragment.refresh();
    }

    @Override
    public final void onParentCollapsed(ParentCategoryItem item, int nodeIndex) {

        CategoryTreeAdapter.selectParent(fragment, item, nodeIndex);
        fragment.refresh();
    }

    @Override
    public final void onParentSelected(ParentCategoryItem item) {

        CategoryTreeAdapter.expandParent(fragment, item);
        fragment.refresh();
    }

    @Override
    public final void onClear() {
        fragment.removePendingChildren();
        CategoryTreeAdapter.restoreSelection(fragment, true);

        // The restored selection's type decides its slot: a ParentCategoryItem goes to
        // pendingExpand, a CategoryItem2 to selectedChild, and anything else, null included, is
        // left unset.
        if (fragment.selectedCategory instanceof ParentCategoryItem) {
            fragment.pendingExpand.item = (ParentCategoryItem) fragment.selectedCategory;

        } else if (fragment.selectedCategory instanceof CategoryItem2) {
            fragment.selectedChild.item = (CategoryItem2) fragment.selectedCategory;
        }

        fragment.refresh();
    }
}
