/*
 * Binds the basket's sale-page list to a RecyclerView, inflating one sale-page row per item and
 * giving each new holder the listener that is current when the holder is created.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

import java.util.List;

public final class BasketAdapter extends RecyclerView.Adapter {

    /**
     * Set directly by BasketView; a null list counts as empty in getItemCount.
     */
    public List<BasicBasketSalePageList> items;

    public BasketView.BasketItemClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_basket_sale_page,
                parent, false);
        // The listener reference is copied into the holder here, so a listener set after holders
        // exist does not reach those holders.
        return new SalePageViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TypedViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }
}
