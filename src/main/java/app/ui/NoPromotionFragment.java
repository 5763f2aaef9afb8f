/*
 * Promotion list fragment that loads newest-first pages through loadPromotions.
 */
package app.ui;

import android.view.View;

public class NoPromotionFragment extends BasePromotionFragment {
    @Override
    public void onStart() {
        super.onStart();

        // Loads only while the adapter is empty, so a restart that keeps its rows does not fetch
        // again.
        if (adapter.getItemCount() != 0) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        loadPromotions(PromotionSort.Newest.name(), 0, false, "All");
    }

    @Override
    public final void onLoadMore() {
        // The current item count is the offset of the next page.
        loadPromotions(PromotionSort.Newest.name(), adapter.getItemCount(), true, "All");
    }
}
