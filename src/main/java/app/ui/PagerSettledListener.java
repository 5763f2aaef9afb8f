/*
 * Reports an analytics user event, made of the tab-viewpager category, the click action and the
 * tab-viewpage label, whenever the home view pager reports that a page has settled.
 */
package app.ui;

final class PagerSettledListener implements HomeViewPager.HomeViewPagerListener {
    private ShopHomeFragment shopHomeFragment;

    PagerSettledListener(ShopHomeFragment fragment) {
        this.shopHomeFragment = fragment;
    }

    @Override
    public final void onPageSettled() {
        AnalyticsTracker.trackUserEvent(shopHomeFragment.getString(R.string.torlanix_analytics_category_tab_viewpager),
                shopHomeFragment.getString(R.string.torlanix_analytics_action_click),
                shopHomeFragment.getString(R.string.torlanix_analytics_label_tab_viewpage));
    }
}
