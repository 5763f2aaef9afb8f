/*
 * Receives a PromotionDetail and rebuilds the fragment's adapter rows, choosing the builders by
 * the promotion's condition type and discount type. After filling the rows, it notifies the
 * adapter and gives the RecyclerView a new two-column grid whose span sizes come from the row
 * items. It then attaches the adapter and sets its click listener.
 */
package app.ui;

import com.torlanix.data.model.promotion.PromotionDetail;

import java.util.ArrayList;

import android.support.v7.widget.GridLayoutManager;

final class PromotionDetailSubscriber extends BaseSubscriber {
    private PromotionDetailFragment fragment;

    PromotionDetailSubscriber(PromotionDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object value) {
        final PromotionDetail promotionDetail = (PromotionDetail) value;
        fragment.promotionDetail = promotionDetail;
        // A null value only clears the fragment's stored detail and leaves the list untouched.
        if (fragment.promotionDetail != null) {
            final String discountString = PromotionUtils.getDiscountLabel(fragment.promotionDetail.PromotionDetail.PromotionConditionType,
                    fragment.promotionDetail.PromotionDetail.PromotionConditionDiscountType);
            // The title is set only while the fragment is attached, since it needs the hosting
            // activity.
            if (fragment.isAdded()) {
                ActionBarHelper.setCustomTitle(discountString,fragment.activity);
            }
            final PromotionAdapter adapter = fragment.adapter;
            adapter.promotionDetail = promotionDetail;
            // A fresh list replaces earlier rows, so a second delivery does not duplicate them.
            adapter.items = new ArrayList<>();
            // Price or quantity discounts get a rules row plus category sections. Reach-quantity
            // with a fixed price gets a rules row plus one flat sale-page section. Total-price
            // with a free gift gets an info row plus the free-gift block. Any other combination
            // leaves items empty. In preview, the first two cases keep only their first row, and
            // the third shows the uncapped free-gift list without categories.
            if (PromotionUtils.isPriceDiscount(adapter.promotionDetail.PromotionDetail.PromotionConditionType,adapter.promotionDetail.PromotionDetail.PromotionConditionDiscountType) || PromotionUtils.isQtyDiscount(adapter.promotionDetail.PromotionDetail.PromotionConditionType,adapter.promotionDetail.PromotionDetail.PromotionConditionDiscountType)) {
                adapter.items.add(new PromotionDetailItem.PromotionRulesItem());
                if (!adapter.isPreview) {
                    adapter.items.addAll(PromotionAdapter.buildCategoryItems(adapter.promotionDetail.ShopCategorySalePageList,false));
                }
            } else {
                final String promotionConditionType = adapter.promotionDetail.PromotionDetail.PromotionConditionType;
                final String promotionConditionDiscountType = adapter.promotionDetail.PromotionDetail.PromotionConditionDiscountType;
                // Matching against enum names means the server strings must equal the constant
                // names exactly, including case.
                if (PromotionConditionType.ReachQty.name().equals(promotionConditionType) && PromotionDiscountType.FixedPrice.name().equals(promotionConditionDiscountType)) {
                    adapter.items.add(new PromotionDetailItem.PromotionRulesItem());
                    if (!adapter.isPreview) {
                        adapter.items.addAll(PromotionAdapter.buildSalePageItems(adapter.promotionDetail.TargetSalePageList,false));
                    }
                } else {
                    final String promotionConditionType2 = adapter.promotionDetail.PromotionDetail.PromotionConditionType;
                    final String promotionConditionDiscountType2 = adapter.promotionDetail.PromotionDetail.PromotionConditionDiscountType;
                    if (PromotionConditionType.TotalPrice.name().equals(promotionConditionType2) && PromotionDiscountType.FreeGift.name().equals(promotionConditionDiscountType2)) {
                        adapter.items.add(new PromotionDetailItem.PromotionInfoItem());
                        if (adapter.isPreview) {
                            adapter.items.addAll(PromotionAdapter.buildFreeGiftItems(adapter.promotionDetail.TargetSalePageList,true));
                        } else {
                            adapter.items.addAll(PromotionAdapter.buildFreeGiftItems(adapter.promotionDetail.TargetSalePageList,false));
                            adapter.items.addAll(PromotionAdapter.buildCategoryItems(adapter.promotionDetail.ShopCategorySalePageList,false));
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getActivity(),2);
            // Built after the rows are filled; the lookup reads the adapter's items on each call.
            final PromotionDetailFragment.SpanSizeLookup spanSizeLookup = fragment.new SpanSizeLookup(adapter);
            spanSizeLookup.setSpanIndexCacheEnabled(true);
            gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
            fragment.recyclerView.setLayoutManager(gridLayoutManager);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.adapter.listener = new PromotionItemClickListener(fragment);
        }
    }
}
