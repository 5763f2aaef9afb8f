/*
 * Keeps the home fragment's analytics screen name in step with the selected tab. On page selection
 * it reads that position's title from the adapter and maps the tab-type name to a localized
 * string, which it stores in the fragment's title. It then sends a screen view named with the
 * shop-main prefix plus that title. Scroll callbacks are ignored.
 */
package app.ui;

import android.support.v4.view.ViewPager;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    private ShopHomeFragment shopHomeFragment;

    TabPageChangeListener(ShopHomeFragment fragment) {
        this.shopHomeFragment = fragment;
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {}

    @Override
    public final void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Relies on the titles being indexed like the pages, as IntroductionSubscriber adds them
        // in pairs.
        String name = shopHomeFragment.pagerAdapter.titles.get(position);
        if (name.equals(HomeTabsHelper.TabType.Home.name())) {
            shopHomeFragment.title = shopHomeFragment.getString(R.string.webview_shop_home);
        } else if (name.equals(HomeTabsHelper.TabType.SalePageList.name())) {
            shopHomeFragment.title = shopHomeFragment.getString(R.string.webview_shop_sale);
        } else if (name.equals(HomeTabsHelper.TabType.HotSaleRanking.name())) {
            shopHomeFragment.title = shopHomeFragment.getString(R.string.webview_shop_ranking);
        } else if (name.equals(HomeTabsHelper.TabType.InfoModule.name())) {
            shopHomeFragment.title = shopHomeFragment.getString(R.string.webview_shop_info_module);
        } else if (name.equals(HomeTabsHelper.TabType.FanPage.name())) {
            shopHomeFragment.title = shopHomeFragment.getString(R.string.webview_shop_fan_page);
        } else if (name.equals(HomeTabsHelper.TabType.Location.name())) {
            shopHomeFragment.title = shopHomeFragment.getString(R.string.webview_shop_location);
        } else if (name.equals(HomeTabsHelper.TabType.PromotionList.name())) {
            shopHomeFragment.title = shopHomeFragment.getString(R.string.webview_shop_promotion);
        }

        // An unrecognized name keeps the previous title, so the screen view repeats the last tab's
        // name.
        AnalyticsTracker.setScreenName2(shopHomeFragment.getString(R.string.screen_name_shop_main) + shopHomeFragment.title);
        AnalyticsTracker.sendScreenView();
    }
}
