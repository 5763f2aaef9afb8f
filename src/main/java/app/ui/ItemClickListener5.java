/*
 * Turns a holder's click at a position into a call on the adapter's shared click handler, passing
 * the item at that position and the position itself.
 */
package app.ui;

final class ItemClickListener5 implements BaseViewHolder2.ItemClickCallback {
    private ItemAdapter2 adapter;

    ItemClickListener5(ItemAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(int position) {
        adapter.presenterHolder.onItemAction(adapter.getItem(position), position);
    }
}
