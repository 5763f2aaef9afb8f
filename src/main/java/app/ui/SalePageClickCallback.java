/*
 * Opens the sale page detail screen for a tapped sale page item. It passes the item's ID and list
 * position under the shop scope and sets custom enter and exit animations.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

final class SalePageClickCallback implements OnItemActionListener {
    private SalePageFragment host;

    SalePageClickCallback(SalePageFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemAction(Object item, int id) {
        SalePageItem6 salePageItem = (SalePageItem6) item;
        FragmentActivity activity = host.getActivity();
        // A detached fragment has no activity, so the tap is ignored in that case.
        if (activity != null) {
            // The item's stored list position travels with the ID, and no extra argument is given
            // for the last parameter.
            Bundle salePageExtras = SalePageActivity.createArguments(salePageItem.salePage.SalePageId, salePageItem.position, ShopScope.Shop, null);
            ActivityNavigator activityNavigator = new ActivityNavigator();
            activityNavigator.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
            activityNavigator.exitAnim = R.anim.consume_redirect_click_listener_anim;
            activityNavigator.activityClass = SalePageActivity.class;
            activityNavigator.extras = salePageExtras;
            activityNavigator.launch(activity);
        }
    }
}
