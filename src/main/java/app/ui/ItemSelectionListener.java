/*
 * Handles a child click in the category tree adapter by making the clicked item the single
 * selection, recording it, telling any outside listener, and then refreshing the adapter.
 */
package app.ui;

public final class ItemSelectionListener implements CategoryTreeAdapter.CategoryClickListener {
    private CategoryTreeAdapter owner;

    ItemSelectionListener(CategoryTreeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onChildClick(CategoryItem2 item, int position) {
        // Clearing first keeps at most one child selected, even when the same item is clicked
        // again.
        CategoryTreeAdapter.clearSelectedChild(this.owner);
        item.selected = true;
        this.owner.selectedChild.position = position;
        this.owner.selectedChild.item = item;
        if (this.owner.itemClickListener != null) {
            this.owner.itemClickListener.onItemClick(item, position);
        }
        // The refresh runs after the listener, so any state the listener changes is included in
        // the update.
        CategoryTreeAdapter.dispatchDiff(this.owner);
    }
}
