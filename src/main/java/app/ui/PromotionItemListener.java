/*
 * Handles taps on promotion list items by opening the promotion through DialogFactory and logging
 * an analytics event. Both tap types open the promotion with the same flag. They differ only in
 * the analytics action string they log.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

final class PromotionItemListener implements PromotionAdapter2.PromotionClickListener {

    private BasePromotionFragment fragment;

    PromotionItemListener(BasePromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPromotionClick(PromotionItem item) {
        FragmentActivity activity = fragment.getActivity();
        // The activity is passed to launch() as returned, even if it is null.
        DialogFactory
                .buildPromotionLauncher(item.getPromotionId(), false)
                .launch(activity);
        AnalyticsTracker.trackUserEvent(
                fragment.getString(R.string.sidebar_tracking_promotion),
                fragment.getString(R.string.analytics_event_category_main_menu),
                fragment.getString(R.string.analytics_action_view_promotion_page));
    }

    @Override
    public final void onSalePagesClick(PromotionItem item) {
        FragmentActivity activity = fragment.getActivity();
        DialogFactory
                .buildPromotionLauncher(item.getPromotionId(), false)
                .launch(activity);
        // Only the action string differs from onPromotionClick, which marks the tap as a sale-page
        // view.
        AnalyticsTracker.trackUserEvent(
                fragment.getString(R.string.sidebar_tracking_promotion),
                fragment.getString(R.string.analytics_event_category_main_menu),
                fragment.getString(R.string.analytics_action_view_sale_page));
    }
}
