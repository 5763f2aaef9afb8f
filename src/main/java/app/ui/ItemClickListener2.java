/*
 * Passes a click to the holder's item listener with the holder's adapter position, read at click
 * time. That position can be RecyclerView.NO_POSITION. Nothing is called when no listener is set.
 */
package app.ui;

import android.view.View;

final class ItemClickListener2 implements View.OnClickListener {
    private BaseViewHolder2 holder;

    ItemClickListener2(BaseViewHolder2 holder){
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (this.holder.listener != null) {
            this.holder.listener.onItemClick(this.holder.getAdapterPosition());
        }
    }
}
