package app.ui;

import android.view.View;

/**
 * Runs the holder's main click listener first, then expands or collapses items that have children.
 * A negative choose position is treated as nothing chosen.
 */
final class ExpandItemClickListener implements View.OnClickListener {
    private SideBarAdapter.BaseSideBarHolder holder;

    ExpandItemClickListener(SideBarAdapter.BaseSideBarHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.clickListener2.onClick(view);
        if (this.holder.items.get(this.holder.position).getNextList() != null && this.holder.items.get(this.holder.position).getNextList().size() > 0) {
            if (this.holder.chooseItem.getChoosePosition() < 0) {
                this.holder.chooseItem.saveChoose(this.holder.position);
                this.holder.chooseListener.onChooseChildren(this.holder.position, this.holder.items.get(this.holder.position).getNextList(), this.holder.self);
            } else if (this.holder.position != this.holder.chooseItem.getChoosePosition()) {
                int choosePosition = this.holder.chooseItem.getChoosePosition();
                // an expanded item above this one shifts it down by its children's count
                if (choosePosition < this.holder.position) {
                    // Example: item 2 is open with 3 children and item 7 is clicked, so the index
                    // passed is 7 - 3 = 4.
                    this.holder.notifyChildSelected(choosePosition, this.holder.position -
                            this.holder.items.get(choosePosition).getNextList().size());
                } else {
                    this.holder.notifyChildSelected(choosePosition, this.holder.position);
                }
            } else {
                // Clicking the item that is already chosen clears the choice and collapses as many
                // rows as the item has children.
                this.holder.chooseItem.removeChoose();
                this.holder.chooseListener.onChildrenCounted(this.holder.position, this.holder.items.get(this.holder.position).getNextList().size());
            }
        }
    }
}
