/*
 * Click listener that forwards a category row tap to the holder's listener as a child click, with
 * the bound item and the layout position read at click time.
 */
package app.ui;

import android.view.View;

/**
 * 呼叫listener.onItemClick(item, position)
 *
 */
final class ItemClickListener3 implements View.OnClickListener
{
    final private CategoryViewHolder2 holder;

    ItemClickListener3(CategoryViewHolder2 categoryViewHolder)
    {
        this.holder = categoryViewHolder;
    }

    @Override
    public final void onClick(View view)
    {
        this.holder.listener.onChildClick(this.holder.boundItem, this.holder.getLayoutPosition());
    }
}
