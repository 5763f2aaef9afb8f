/*
 * A promotion tab page built on the shared pager base. It adds two fixed tabs, plus a third when a
 * shared preference flag enables CRM, and sizes the tab strip at 84dp per page. Each tab selection
 * logs an analytics event for positions 0 to 2. Selection and external refresh requests both look
 * up the fragment on the current page by the tag FragmentPagerAdapter gives it. That fragment's
 * promotion count is then shown.
 */
package app.ui;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PromotionTabFragment extends PromotionBannerFragment
        implements PromotionRefreshListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The base class has already attached the adapter and tabs when this returns, so the pages
        // added below only appear after refreshPages.
        super.onActivityCreated(savedInstanceState);

        String title = this.getString(R.string.title_activity_promotion_comingsoon);
        // Titles and class names are appended in pairs; getPageTitle indexes titles and getItem
        // indexes class names by the same position.
        pagerAdapter.titles.add(title);
        pagerAdapter.fragmentClassNames.add(NoPromotionFragment.class.getName());

        String title2 = this.getString(R.string.title_activity_promotion_comingsoon_end);
        pagerAdapter.titles.add(title2);
        pagerAdapter.fragmentClassNames.add(ComingToEndPromotionFragment.class.getName());

        // the third tab is only shown when CRM is enabled for the shop
        SharedPreferences crmPreference = ShopApplication.getInstance().getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", 0);
        // A missing key counts as disabled, which leaves two tabs.
        boolean isCrmEnabled = crmPreference.getBoolean("com.torlanix.shopapp.iscrmenabled", false);
        if (isCrmEnabled) {
            String title3 = this.getString(R.string.title_activity_promotion_new_coming);
            pagerAdapter.titles.add(title3);
            pagerAdapter.fragmentClassNames.add(NewestPromotionFragment.class.getName());
        }

        Resources resources = tabs.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // For example, three pages give 252dp wide by 48dp high; at a density of 2 that becomes
        // 504 by 96 pixels after applyDimension and rounding.
        float width = 84f * getPageCount();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, metrics)),
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, metrics))
        );

        tabs.setLayoutParams(params);
        tabs.setSelectedIndicatorWidth(SlidingTabLayout.ScrollMode.WRAP);
        // The adapter is notified and the tabs rebound, so the pages added above become visible.
        refreshPages();

        // Called directly so the first tab also gets its analytics event and count refresh.
        onPageSelected(0);
    }

    @Override
    public void onPageSelected(int position) {
        int pageCount = this.pagerAdapter.getCount();
        // Position 2 exists only when the CRM tab was added; any other position logs nothing but
        // still refreshes.
        if (position == 0) {
            AnalyticsTracker.trackUserEvent(getString(R.string.ga_promotion_page_category), getString(R.string.ga_promotion_page_action_changetab), getString(R.string.ga_promotions_type_coming_ongoing));
        } else if (position == 1) {
            AnalyticsTracker.trackUserEvent(getString(R.string.ga_promotion_page_category), getString(R.string.ga_promotion_page_action_changetab), getString(R.string.ga_promotions_type_coming_end));
        } else if (position == 2) {
            AnalyticsTracker.trackUserEvent(getString(R.string.ga_promotion_page_category), getString(R.string.ga_promotion_page_action_changetab), getString(R.string.ga_promotions_type_new_coming));
        }
        this.refreshCurrentFragment();
    }

    @Override
    public final void refresh() {
        this.refreshCurrentFragment();
    }

    private void refreshCurrentFragment() {
        try {
            // The support FragmentPagerAdapter tags each page fragment with the string built by
            // its private static makeFragmentName(viewId, itemId), such as
            // "android:switcher:123:1" for pager id 123 and item 1. The current item works as the
            // item id because ShopPagerAdapter keeps the default getItemId, which returns the
            // position.
            final Method makeFragmentNameMethod = FragmentPagerAdapter.class.getDeclaredMethod("makeFragmentName", int.class, long.class);
            makeFragmentNameMethod.setAccessible(true);
            // The receiver is null because the method is static; setAccessible above is needed
            // because it is private.
            Object tag = makeFragmentNameMethod.invoke(null, this.viewPager.getId(), this.viewPager.getCurrentItem());
            Fragment fragment = getChildFragmentManager().findFragmentByTag(tag.toString());
            // The fragment is null when the page has not been created yet, and then no count is
            // shown.
            if (fragment != null) {
                // The cast assumes every page extends BasePromotionFragment; any other page class
                // would throw an uncaught ClassCastException.
                this.showCount(((BasePromotionFragment) fragment).promotionCount);
            }
        } catch (IllegalAccessException e) {
            // Reflection failures are printed and ignored, so the shown count simply stays as it
            // was.
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
