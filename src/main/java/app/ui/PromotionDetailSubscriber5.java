/*
 * Consumes the first page of promotion details and fills the fragment's item list. It then gives
 * the adapter that same list and logs the listed products for analytics.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.promotion.PromotionDetail;

final class PromotionDetailSubscriber5 extends BaseSubscriber {
    private ReachQtyPromotionFragment fragment;

    PromotionDetailSubscriber5(ReachQtyPromotionFragment promoFragment) {
        this.fragment = promoFragment;
    }

    @Override
    public final void onNext(Object obj) {
        PromotionDetail detail = (PromotionDetail) obj;
        // A null progress bar means the fragment's view was never created, so the result is
        // dropped.
        if (this.fragment.progressBar != null) {
            this.fragment.progressBar.setVisibility(View.GONE);
            // When the promotion has no target sale pages, the spinner simply disappears and no
            // rows are added.
            if (detail != null && detail.TargetSalePageList != null && detail.TargetSalePageList.size() != 0) {
                ReachQtyPromotionItem summaryItem = new ReachQtyPromotionItem(this.fragment.promotionId, this.fragment.promotionCart);
                // The cart summary and its spacer come first, but only when the cart holds a
                // promotion that matches promotionId. The header and then the product rows follow,
                // and this order fixes the view types from top to bottom.
                if (summaryItem.matchedPromotion != null) {
                    this.fragment.items.add(summaryItem);
                    this.fragment.items.add(new EmptyItemAlt());
                }
                this.fragment.items.add(new PromotionItem3(detail));
                ReachQtyPromotionFragment.addTargetSalePages(this.fragment, detail);
                // From here on the adapter shares the fragment's list object, so later additions
                // to items appear on the next notify.
                this.fragment.adapter.items = this.fragment.items;
                this.fragment.adapter.notifyDataSetChanged();
                AnalyticsTracker.trackListView(this.fragment.getActivity(), detail.TargetSalePageList);
            }
        }
    }
}
