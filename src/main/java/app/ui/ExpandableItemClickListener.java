/*
 * Handles a click on a sidebar row held by a BadgeItemHolder, reading the item at lastPosition.
 * The tracking value is always reported. Navigation happens only when the item's child list is
 * null or empty.
 */
package app.ui;

import android.view.View;

final class ExpandableItemClickListener implements View.OnClickListener {
    private SideBarAdapter.BadgeItemHolder holder;

    ExpandableItemClickListener(SideBarAdapter.BadgeItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        this.holder.listener.trackGa(this.holder.items3.get(this.holder.lastPosition).getGa());
        if (this.holder.items3.get(this.holder.lastPosition).getNextList() == null || this.holder.items3.get(this.holder.lastPosition).getNextList().size() <= 0) {
            this.holder.listener.navigate(this.holder.items3.get(this.holder.lastPosition).getNavigateName(), this.holder.items3.get(this.holder.lastPosition).getBundle(), this.holder.lastPosition);
        }
    }
}
