/*
 * Click handler for weekly ranking rows: it opens the tapped item's sale page in SalePageActivity
 * with slide-in and slide-out animations.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

final class RankingItemClickListener implements OnItemActionListener {

    private WeeklyRankingFragment fragment;

    RankingItemClickListener(WeeklyRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(Object data, int tag) {
        // The adapter registers this listener only for SaleRankingItem rows, so the cast holds for
        // its clicks.
        SaleRankingItem saleRankingItem = (SaleRankingItem) data;

        // Does nothing once the fragment is detached, when getActivity returns null.
        if (fragment.getActivity() != null) {
            FragmentActivity activity = fragment.getActivity();
            // The long ranking id is narrowed to int for the sale page arguments.
            Bundle args = SalePageActivity.createArguments(
                    (int) saleRankingItem.data.HotSaleRanking_SalePageId,
                    -1,
                    ShopScope.Shop,
                    null);
            ActivityNavigator navigator = new ActivityNavigator();
            navigator.enterAnim = R.anim.slide_from_right;
            navigator.exitAnim = R.anim.slide_to_left;
            navigator.activityClass = SalePageActivity.class;
            navigator.extras = args;
            navigator.launch(activity);
        }
    }
}
