/*
 * RecyclerView adapter that shows each sale page in the public items list as a thumbnail with a
 * quantity label. Callers change items directly and must notify the adapter themselves.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;

import java.util.ArrayList;
import java.util.List;

public final class SalePageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SalePageList> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // onCreateViewHolder only creates ThumbnailViewHolder, so this cast holds while the
        // adapter has a single view type.
        ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
        SalePageList item = this.items.get(position);
        ImageLoader2 imageLoader = ImageLoader2.getInstance(viewHolder.itemView.getContext());
        // The picture URL gets an "https:" prefix, so stored URLs are expected to be
        // scheme-relative, such as "//host/pic.jpg".
        imageLoader.load("https:" + item.getPicUrl(), viewHolder.thumbnail);
        viewHolder.label.setText("數量:" + item.getQty().toString());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        Context ctx = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_shopping_cart_info_thumbnail_view_item, parent, false);
        return new ThumbnailViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
