/*
 * Maps each DataSupplier row of the promotion screen to a view type and a holder: summary, spacer,
 * promotion header, label text, sale-page card, or a blank fallback. getItemViewType picks the
 * type from the item's class. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes the supplier's value to that holder's bind.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class PromotionListAdapter extends RecyclerView.Adapter {
    /**
     * The fragment replaces this with its own list once data arrives; the adapter reads the list
     * but does not change it.
     */
    List<DataSupplier> items = new ArrayList<>();
    /**
     * Both listeners are given to holders when the holders are created, so they must be set before
     * the adapter is attached.
     */
    PromotionViewHolder3.PromotionListener headerListener;
    SalePageViewHolder3.SalePageListener itemListener;

    /**
     * Every holder here extends BaseViewHolder, and each casts the unwrapped value to the type it
     * expects. An item must therefore reach the holder that its view type selects.
     */
    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((BaseViewHolder) viewHolder).bind(this.items.get(i).get());
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 3) {
            View topLayout = inflater.inflate(R.layout.view_product_top_full, (ViewGroup) null);
            return new PromotionSummaryViewHolder(topLayout);
        } else if (viewType == 5) {
            View topLayout = inflater.inflate(R.layout.view_spacer_large, (ViewGroup) null);
            return new SpacerViewHolder2(topLayout);
        } else if (viewType == 0) {
            View topLayout = inflater.inflate(R.layout.view_top_fun, (ViewGroup) null);
            return new PromotionViewHolder3(topLayout, this.headerListener);
        } else if (viewType == 1) {
            TextView text = (TextView) inflater.inflate(R.layout.view_shop_forum, (ViewGroup) null);
            return new TextViewHolder(text);
        } else if (viewType == 2) {
            View topLayout = inflater.inflate(R.layout.view_product, (ViewGroup) null);
            return new SalePageViewHolder3(topLayout, this.itemListener);
        } else {
            // Type 4, or any other number, gets a blank TextView holder.
            return new EmptyViewHolder3(this, new TextView(parent.getContext()));
        }
    }

    /**
     * These numbers must agree with onCreateViewHolder, and unlisted classes fall through to 4.
     * For example, a SalePageShortItem returns 2 and is drawn by SalePageViewHolder3.
     */
    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        if (this.items.get(position) instanceof PromotionItem3) {
            return 0;
        }
        if (this.items.get(position) instanceof EmptyItem) {
            return 1;
        }
        if (this.items.get(position) instanceof SalePageShortItem) {
            return 2;
        }
        if (this.items.get(position) instanceof ReachQtyPromotionItem) {
            return 3;
        }
        if (this.items.get(position) instanceof EmptyItemAlt) {
            return 5;
        }
        return 4;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }
}
