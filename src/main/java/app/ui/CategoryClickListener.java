/*
 * Row click handler that passes the holder's currently bound NestedItem to the adapter listener's
 * onSubItemClick.
 */
package app.ui;

import android.view.View;

final class CategoryClickListener implements View.OnClickListener {

    private CategoryViewHolder holder;

    CategoryClickListener(CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View __) {
        holder.listener.onSubItemClick(holder.item);
    }

}
