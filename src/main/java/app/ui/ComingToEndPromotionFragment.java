/*
 * Lists promotions sorted as ComingToEnd for all memberships, and loads the first page only while
 * the list is empty.
 */
package app.ui;

import android.view.View;

/**
 * Coming to End Promotion Fragment.
 */
public class ComingToEndPromotionFragment extends BasePromotionFragment {

    @Override
    public void onStart() {
        super.onStart();

        // An empty adapter means nothing has been loaded yet. If items are already shown,
        // restarting the fragment keeps them without fetching again.
        if (adapter.getItemCount() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            this.loadPromotions(PromotionSort.ComingToEnd.name(), 0, false, "All");
        }
    }

    @Override
    public final void onLoadMore() {
        // The next page starts at the number of items already shown.
        this.loadPromotions(PromotionSort.ComingToEnd.name(), adapter.getItemCount(), true, "All");
    }
}
