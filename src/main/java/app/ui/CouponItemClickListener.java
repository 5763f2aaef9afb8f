/*
 * Routes a tap on a parent category row to the holder's expand listener. It picks one of three
 * callbacks from the holder's category check and the item's expanded flag.
 */
package app.ui;

import android.view.View;

final class CouponItemClickListener implements View.OnClickListener {
    private CategoryViewHolder3 holder;

    CouponItemClickListener(CategoryViewHolder3 parentViewHolder3) {
        this.holder = parentViewHolder3;
    }

    @Override
    public final void onClick(View v) {
        // When the category check passes, an expanded item calls onClear and a collapsed one calls
        // onParentSelected with the item. When the check fails, onParentCollapsed receives the
        // item and its current layout position.
        if (CategoryViewHolder3.access$2800(this.holder, this.holder.item.category)) {
            if (this.holder.item.expanded) {
                CategoryTreeAdapter.ExpandListener expandListener = this.holder.listener;
                ParentCategoryItem parentNode = this.holder.item;
                this.holder.getLayoutPosition();
                expandListener.onClear();
                return;
            }
            CategoryTreeAdapter.ExpandListener expandListener2 = this.holder.listener;
            ParentCategoryItem parentNode2 = this.holder.item;
            this.holder.getLayoutPosition();
            expandListener2.onParentSelected(parentNode2);
            return;
        }
        this.holder.listener.onParentCollapsed(this.holder.item, this.holder.getLayoutPosition());
    }
}
