/*
 * Reacts to events from sale-page cards on the promotion screen. A tap opens the product page, and
 * cart changes refresh the fragment's cart data.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.salepage.SalePageShort;

final class ReachQtyPromotionCallback implements SalePageViewHolder3.SalePageListener {
    private ReachQtyPromotionFragment fragment;

    ReachQtyPromotionCallback(ReachQtyPromotionFragment promoFragment2) {
        this.fragment = promoFragment2;
    }

    @Override
    public final void onSalePageClick(SalePageShort item) {
        ActivityNavigator activityNavigator;
        FragmentActivity originActivity = this.fragment.getActivity();
        // Only the sale page id varies from card to card; the shop scope and the other arguments
        // are fixed.
        Bundle bundle = SalePageActivity.createShoppingCartArguments(item.SalePageId, -1, ShopScope.Shop, null, true);
        activityNavigator = new ActivityNavigator();
        activityNavigator.enterAnim = R.anim.torlanix_activity_fade_in;
        activityNavigator.exitAnim = R.anim.torlanix_activity_fade_out;
        activityNavigator.activityClass = SalePageActivity.class;
        activityNavigator.extras = bundle;
        activityNavigator.launch(originActivity);
    }

    /**
     * Adding an item shows the spinner and reloads the cart. Removing one goes through
     * refreshCartState, which acts on the shared delivery type once the list is loaded.
     */
    @Override
    public final void onCartAdded() {
        ReachQtyPromotionFragment.reloadCart(this.fragment);
    }

    @Override
    public final void onCartRemoved() {
        this.fragment.refreshCartState();
    }
}
