/*
 * Sends an analytics user event, made of the shop tab category, the click action and the shop tab
 * label, whenever a custom tab in the home tab layout is clicked. It does nothing else.
 */
package app.ui;

import android.view.View;

final class ShowInfoClickListener implements View.OnClickListener {
    private ShopHomeFragment shopHomeFragment;

    ShowInfoClickListener(ShopHomeFragment fragment) {
        this.shopHomeFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsTracker.trackUserEvent(shopHomeFragment
                .getString(R.string.torlanix_analytics_category_tab_shop),
                shopHomeFragment.getString(R.string.torlanix_analytics_action_click),
                shopHomeFragment.getString(R.string.torlanix_analytics_label_tab_shop));

    }
}
