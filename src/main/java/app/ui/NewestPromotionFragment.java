/*
 * Lists promotions sorted as Newest for the CrmMemberTierTotalPrice condition type, and loads the
 * first page only while the list is empty.
 */
package app.ui;

import android.view.View;

/**
 * Newest Discount Fragment.
 */
public class NewestPromotionFragment extends BasePromotionFragment {

    @Override
    public void onStart() {
        super.onStart();

        if (adapter.getItemCount() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            // The membership argument is the enum constant's name, the same value that onLoadMore
            // sends.
            this.loadPromotions(PromotionSort.Newest.name(), 0, false, PromotionConditionType.CrmMemberTierTotalPrice.name());
        }
    }

    @Override
    public final void onLoadMore() {
        this.loadPromotions(PromotionSort.Newest.name(), adapter.getItemCount(), true, PromotionConditionType.CrmMemberTierTotalPrice.name());
    }
}
