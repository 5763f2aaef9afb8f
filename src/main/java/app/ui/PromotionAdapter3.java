/*
 * Adapter for the promotion detail grid. Each ListItem in items reports its own view type, and
 * onCreateViewHolder maps that number to a layout and holder class. Holders for the info, sale
 * page, countdown and category rows also receive the shared listener so their clicks and loads
 * reach the fragment. Binding is delegated to the holder with the item and its position.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.promotion.v2.PromoteSalePageList;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;

import java.util.List;

public final class PromotionAdapter3 extends RecyclerView.Adapter {

    /**
     * Must be assigned before the first holder is created; it is handed to holders at creation, so
     * replacing it later only affects new holders.
     */
    Listener listener;
    /**
     * Must be non-null before the adapter is attached, since getItemCount reads its size.
     */
    List<ListItem> items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PromotionViewHolder2)holder).bind(items.get(position), position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type codes come from ListItem.getType; types 0 to 8 each have a layout, and any
        // other value returns null.
        if (viewType == 3) {
            View rootView = inflater.inflate(R.layout.item_promotion_image, parent, false);
            return new ImageViewHolder(rootView);
        } else if (viewType == 0) {
            View rootView = inflater.inflate(R.layout.item_promotion_spacer, parent, false);
            return new SpacerViewHolder(rootView);
        } else if (viewType == 8) {
            View rootView = inflater.inflate(R.layout.item_promotion_background, parent, false);
            return new BackgroundViewHolder(rootView);
        } else if (viewType == 1) {
            View rootView = inflater.inflate(R.layout.item_promotion_info, parent, false);
            return new PromotionInfoViewHolder(rootView, listener);
        } else if (viewType == 2) {
            // Sale page rows are built in code as PromotionItemView rather than inflated from a
            // layout.
            PromotionItemView itemView = new PromotionItemView(parent.getContext());
            return new SalePageViewHolder2(itemView, listener);
        } else if (viewType == 4) {
            View rootView = inflater.inflate(R.layout.item_sale_countdown, parent, false);
            return new SaleCountdownViewHolder(rootView, listener);
        } else if (viewType == 5) {
            View rootView = inflater.inflate(R.layout.item_promotion_name, parent, false);
            return new PromotionNameViewHolder(rootView);
        } else if (viewType == 6) {
            View rootView = inflater.inflate(R.layout.item_promotion_category, parent, false);
            return new CategoryViewHolder(rootView, listener);
        } else if (viewType == 7){
            View rootView = inflater.inflate(R.layout.item_empty_shopping_cart,parent,false);
            return new EmptyViewHolder(rootView);
        } else {
            return null;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public interface Listener {

        void onDataLoaded(PromotionV2Data v2Data);

        void onLoadMore();

        void onItemClick(SalePageListItem item, int pos);

        void onSubItemClick(NestedItem nestedItem);

        void onSalePageClick(PromoteSalePageList list);
    }
}
