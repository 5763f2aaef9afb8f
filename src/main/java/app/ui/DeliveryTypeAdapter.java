/*
 * Turns the fragment's flat list of delivery-type rows into RecyclerView cells. Each row's
 * temperature string selects a view type: real delivery options of any temperature share one
 * selectable cell layout, the three group headers and the spacer get static layouts, and any
 * unrecognised string gets an empty fallback view. The compact flag and the click listener are
 * handed to every option cell when it is created. Binding is left to each holder's bind method,
 * which receives the row at that position.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import java.util.ArrayList;

public final class DeliveryTypeAdapter extends RecyclerView.Adapter {

    /**
     * Assigned to each real row by the fragment before group headers are added. START marks the
     * first of a temperature group, RETAIN a middle row, END the last row, and NONE a group of
     * one. The option cell chooses its background drawable from this value.
     */
    public static final int CORNER_STYLE_NONE = 3;
    public static final int CORNER_STYLE_START = 0;
    public static final int CORNER_STYLE_RETAIN = 1;
    public static final int CORNER_STYLE_END = 2;

    /**
     * Package-private so the fragment and the done listener can read and change rows in place.
     * Adapter positions index straight into this list.
     */
    ArrayList<DeliveryTypeItem> items;
    private final boolean isCompact;

    public DeliveryTypeAdapter(ArrayList<DeliveryTypeItem> items, boolean isCompact) {
        this.items = items;
        this.isCompact = isCompact;
    }

    @Override
    public int getItemViewType(int position) {
        // Mapping: Normal, Freezer and Refrigerator give 0 to 2, the three header strings give 3
        // to 5, and SPACE gives 7. Any other string falls to 6, so an unknown temperature gets the
        // fallback holder instead of a cell.
        String type = items.get(position).temperatureType;

        if (type.equals(TemperatureTypeDef.Normal.name())) {
            return 0;
        } else if (type.equals(TemperatureTypeDef.Freezer.name())) {
            return 1;
        } else if (type.equals(TemperatureTypeDef.Refrigerator.name())) {
            return 2;
        } else if (type.equals("NORMAL_HEAD")) {
            return 3;
        } else if (type.equals("FREEZER_HEAD")) {
            return 4;
        } else if (type.equals("REFRIGERATOR_HEAD")) {
            return 5;
        } else if (type.equals("SPACE")) {
            return 7;
        } else {
            return 6;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeliveryTypeItem data = items.get(position);
        BaseItemViewHolder itemViewHolder = (BaseItemViewHolder) holder;
        itemViewHolder.bind(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        if (viewType == 3) {
            v = inflater.inflate(R.layout
                    .item_delivery_preview_normal_tag, parent, false);
            BaseItemViewHolder wrapper = new EmptyItemViewHolder(v);
            return wrapper;
        } else if (viewType == 0) {
            v = inflater.inflate(R.layout
                    .widget_deliverytypecell, null);
            BaseItemViewHolder wrapper = new DeliveryTypeViewHolder(v, this.isCompact, this.listener);
            return wrapper;
        } else if (viewType == 4) {
            v = inflater.inflate(R.layout.item_delivery_preview_freezer_tag, parent, false);
            BaseItemViewHolder wrapper = new EmptyItemViewHolder(v);
            return wrapper;
        } else if (viewType == 1) {
            v = inflater.inflate(R.layout
                    .widget_deliverytypecell, null);
            BaseItemViewHolder wrapper = new DeliveryTypeViewHolder(v, this.isCompact, this.listener);
            return wrapper;
        } else if (viewType == 5) {
            v = inflater.inflate(R.layout
                    .item_delivery_preview_refrigerator_tag, parent, false);
            BaseItemViewHolder wrapper = new EmptyItemViewHolder(v);
            return wrapper;
        } else if (viewType == 2) {
            v = inflater.inflate(R.layout
                    .widget_deliverytypecell, null);
            BaseItemViewHolder wrapper = new DeliveryTypeViewHolder(v, this.isCompact, this.listener);
            return wrapper;
        } else if (viewType == 7) {
            v = inflater.inflate(R.layout
                    .advanceorder_top, null);
            BaseItemViewHolder wrapper = new EmptyItemViewHolder(v);
            return wrapper;
        } else {
            TextureView emptyView = new TextureView(parent.getContext());
            return new FallbackViewHolder(this, emptyView);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Read only when an option holder is created, so it must be assigned before the RecyclerView
     * asks for holders. The fragment sets it before calling setAdapter.
     */
    OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(DeliveryTypeItem item);
    }
}
