/*
 * Listener for a category row's expand button that reports the holder's bound item and current
 * layout position to the holder's expand listener.
 */
package app.ui;

import android.view.View;

final class CategoryClickListener2 implements View.OnClickListener {
    private CategoryViewHolder3 holder;

    CategoryClickListener2(final CategoryViewHolder3 holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        this.holder.listener.onParentExpanded(this.holder.item, this.holder.getLayoutPosition());
    }
}
