/*
 * Rebuilds the home fragment's tabs from the shop introduction, then stores shop details and
 * announces the online CRM code. The titles and fragments are cleared, and one fragment is created
 * for each recognized key of Constants.sharedHelper. Titles and fragments are added in pairs so
 * their indexes stay aligned, which TabPageChangeListener relies on when it looks up a title by
 * position. The tab layout is then bound to the view pager, the shop name and CRM code go to
 * preferences, and the "onOnlineCRMCodeAvailable" string is posted on the default EventBus.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.shopinfo.ShopIntroduction;

final class IntroductionSubscriber extends BaseSubscriber {
    private ShopHomeFragment shopHomeFragment;

    IntroductionSubscriber(ShopHomeFragment fragment) {
        this.shopHomeFragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        ShopIntroduction e = (ShopIntroduction) o;
        // A null result skips everything, including the preferences and the event.
        if (e == null) {
            return;
        }

        HomeTabsHelper tabsHelper = shopHomeFragment.tabsHelper;
        // Without an entity the old tabs stay as they are, but the pager is still rebound and the
        // event is still posted below.
        if (e.ShopIntroduceEntity_2 != null) {
            tabsHelper.pagerAdapter.titles.clear();
            tabsHelper.pagerAdapter.fragments.clear();
            // one tab per configured tab key, in the configured order
            for (String name : Constants.sharedHelper.keySet()) {
                // A key that matches no TabType name gets no tab.
                if (name.equals(HomeTabsHelper.TabType.Home.name())) {
                    ShopIntroductionFragment fragment = ShopIntroductionFragment.newInstance(e);
                    tabsHelper.pagerAdapter.titles.add(name);
                    tabsHelper.pagerAdapter.fragments.add(fragment);
                } else if (name.equals(HomeTabsHelper.TabType.SalePageList.name())) {
                    // The sale list tab is scoped to the shop's category id.
                    SalePageListFragment2 fragment = SalePageListFragment2.newInstanceForCategory(e.ShopIntroduceEntity_2.CategoryId, ShopScope.Shop);
                    tabsHelper.pagerAdapter.titles.add(name);
                    tabsHelper.pagerAdapter.fragments.add(fragment);
                } else if (name.equals(HomeTabsHelper.TabType.HotSaleRanking.name())) {
                    WeeklyRankingFragment fragment = new WeeklyRankingFragment();
                    tabsHelper.pagerAdapter.titles.add(name);
                    tabsHelper.pagerAdapter.fragments.add(fragment);
                } else if (name.equals(HomeTabsHelper.TabType.InfoModule.name())) {
                    InfoModuleFragment fragment = new InfoModuleFragment();
                    fragment.setArguments(new SideBarModuleItem(InfoModuleType.ARTICLE, null).getBundle());
                    tabsHelper.pagerAdapter.titles.add(name);
                    tabsHelper.pagerAdapter.fragments.add(fragment);
                } else if (name.equals(HomeTabsHelper.TabType.FanPage.name())) {
                    FanPageFragment fragment = FanPageFragment.newInstance(false);
                    tabsHelper.pagerAdapter.titles.add(name);
                    tabsHelper.pagerAdapter.fragments.add(fragment);
                } else if (name.equals(HomeTabsHelper.TabType.Location.name())) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(ShopIntroduction.class.getName(), e);
                    // LocationFragment receives the introduction under the ShopIntroduction class
                    // name as its key.
                    Fragment fragment = Fragment.instantiate(ShopApplication.getInstance(), LocationFragment.class.getName(), bundle);
                    tabsHelper.pagerAdapter.titles.add(name);
                    tabsHelper.pagerAdapter.fragments.add(fragment);
                } else if (name.equals(HomeTabsHelper.TabType.PromotionList.name())) {
                    PromotionListFragment fragment = new PromotionListFragment();
                    tabsHelper.pagerAdapter.titles.add(name);
                    tabsHelper.pagerAdapter.fragments.add(fragment);
                }
            }
            tabsHelper.pagerAdapter.notifyDataSetChanged();
        }

        // Uses the adapter count after the rebuild, so the descriptions match the current tabs.
        AccessibilityDescriber.setMainTabDescriptions(shopHomeFragment.tabLayout, shopHomeFragment.tabsHelper.pagerAdapter.getCount());
        shopHomeFragment.tabLayout.setViewPager(shopHomeFragment.viewPager);

        ShopInfoPrefs shopInfoPrefs = new ShopInfoPrefs(shopHomeFragment.getActivity());
        if (e.ShopIntroduceEntity_2 != null) {
            String shopName = e.ShopIntroduceEntity_2.ShopName;
            shopInfoPrefs.prefs.edit().putString("com.torlanix.shopinfo.key", shopName).apply();
        }

        // commit writes synchronously and runs even when nothing was put, so the code is stored
        // before the event is posted.
        SharedPreferences sp = shopHomeFragment.getActivity().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (e.ShopIntroduceEntity_2 != null) {
            editor.putString("com.torlanix.shop.onlineCRMCode", e.ShopIntroduceEntity_2.OnlineCRMCode);
        }
        editor.commit();

        EventBus.getDefault().post("onOnlineCRMCodeAvailable");
    }
}
