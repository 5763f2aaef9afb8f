/*
 * Binds ItemDetails rows into ItemViewHolder2 views for a RecyclerView. items and listener are
 * package-visible fields filled from outside, and onCreateViewHolder passes the current listener
 * to each new holder. onBindViewHolder fills the text views, shows the price view only for a
 * non-empty title, picks the badge and thumbnail from the lower-cased getPhone() value, and
 * attaches a VideoItemClickListener to each row.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class VideoListAdapter extends RecyclerView.Adapter {
    List<ItemDetails> items = new ArrayList<>();
    OnItemClickListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder2 itemViewHolder = (ItemViewHolder2) holder;
        ItemDetails item = items.get(position);
        itemViewHolder.titleView.setText(item.getDescription());
        itemViewHolder.subtitleView.setText(item.getAddress());
        // A null title throws NullPointerException. The price view is hidden when the title is
        // empty.
        if (!item.getTitle().isEmpty()) {
            itemViewHolder.priceView.setVisibility(View.VISIBLE);
            itemViewHolder.priceView.setText(item.getTitle());
        } else {
            itemViewHolder.priceView.setVisibility(View.GONE);
        }
        // badge icon and thumbnail depend on the item's content type
        ShopApplication.getInstance();
        // For "video" the holder's state builds the thumbnail URL from getName(), while "album"
        // and "article" load getUrl() directly. Any other value leaves the badge and thumbnail as
        // the recycled holder last showed them.
        if ("video".equals(item.getPhone().toLowerCase())) {
            ImageLoader2.getInstance(itemViewHolder.itemView.getContext()).load(itemViewHolder.state.buildImageUrl(item.getName()), itemViewHolder.thumbnail);
            itemViewHolder.badge.setImageResource(2130838005);
        } else {
            ShopApplication.getInstance();
            if ("album".equals(item.getPhone().toLowerCase())) {
                itemViewHolder.badge.setImageResource(2130837967);
                ImageLoader2.getInstance(itemViewHolder.itemView.getContext()).load(item.getUrl(), itemViewHolder.thumbnail);
            } else {
                ShopApplication.getInstance();
                if ("article".equals(item.getPhone().toLowerCase())) {
                    itemViewHolder.badge.setImageResource(2130837974);
                    ImageLoader2.getInstance(itemViewHolder.itemView.getContext()).load(item.getUrl(), itemViewHolder.thumbnail);
                }
            }
        }
        itemViewHolder.clickArea.setOnClickListener(new VideoItemClickListener(itemViewHolder, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2130968715, parent, false);
        // The listener is read when the holder is created, so a listener set later reaches only
        // holders created after it.
        return new ItemViewHolder2(view, listener);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ItemDetails item);
    }
}
