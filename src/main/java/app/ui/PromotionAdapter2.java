/*
 * Feeds PromotionItem rows to a RecyclerView. getItemViewType picks a view type from each item's
 * type strings, onCreateViewHolder inflates a header or a promotion row for that type, and
 * onBindViewHolder hands the item to the holder. Row clicks reach clickListener through each
 * PromotionViewHolder.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class PromotionAdapter2 extends RecyclerView.Adapter {

    List<PromotionItem> items = new ArrayList<>();
    PromotionClickListener clickListener;

    private PromotionSort sortType = PromotionSort.Newest;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
        final int position) {
        final PromotionItem item = items.get(position);
        // Both holder kinds extend ModelViewHolder<PromotionItem>, so this cast holds for every
        // view type created below.
        final ModelViewHolder<PromotionItem> itemHolder = (ModelViewHolder<PromotionItem>) holder;
        itemHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type 0 gets the header layout; any other type gets a clickable promotion row.
        if (viewType == 0) {
            final View view = inflater.inflate(R.layout.v2_promotionestablishment_list_title, parent, false);

            return new PromotionHeaderViewHolder(view);
        }
        final View view = inflater.inflate(R.layout.v2_home_page_promotion_item, parent, false);
        return new PromotionViewHolder(view, this.clickListener);
    }

    @Override
    public int getItemViewType(final int position) {
        final PromotionItem item = items.get(position);
        final boolean isLegacyDiscount = PromotionUtils
            .isLegacyDiscount(item.getTypeDef(), item.getDiscountTypeDef());
        final boolean isCrmOrV2Discount = PromotionUtils
            .isCrmOrV2Discount(item.getTypeDef(), item.getDiscountTypeDef());
        // Example: ReachQty with FixedPrice is legacy, so it gets 1 and a PromotionViewHolder. A
        // pair that is in neither group gets 0 and the header holder.
        return isLegacyDiscount || isCrmOrV2Discount ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface PromotionClickListener {
        void onSalePagesClick(PromotionItem item);
        void onPromotionClick(PromotionItem item);
    }
}
