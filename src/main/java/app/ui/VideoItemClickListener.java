package app.ui;

import android.view.View;

/**
 * Click on a VideoListAdapter row: hands the row's content item to the adapter's listener.
 */
final class VideoItemClickListener implements View.OnClickListener {
    private ItemViewHolder2 holder;
    private ItemDetails item;

    VideoItemClickListener(ItemViewHolder2 holder, ItemDetails item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (this.holder.listener != null) {
            this.holder.listener.onItemClick(this.item);
        }
    }
}
