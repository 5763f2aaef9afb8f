/*
 * A base for fragments that show a tab strip over a ViewPager of child fragments. The adapter is
 * created once in onCreate, but the views come from a subclass's createPageView. In
 * onActivityCreated, the adapter and tabs are wired together and the saved tab index is restored.
 * Subclasses add pages to the adapter's title and class-name lists and then call refreshPages.
 * onDestroyView empties those lists and drops the pager, so a recreated view starts with no pages.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BasePagerFragment extends RxBaseFragment implements ViewPager.OnPageChangeListener {
    protected SlidingTabLayout tabs;
    protected ViewPager viewPager;
    /**
     * Package-private so subclasses can append to its titles and fragmentClassNames lists. It is
     * built with the child fragment manager because its pages are nested fragments.
     */
    ShopPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = new ShopPagerAdapter(getContext(), getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass must assign tabs and viewPager here; onActivityCreated dereferences both
        // without a null check.
        return this.createPageView(inflater, container);
    }

    public abstract View createPageView(LayoutInflater inflater, ViewGroup container);

    public final int getPageCount() {
        // The result is 0 before the view exists, after onDestroyView nulls the pager, or while no
        // adapter is set.
        if (this.viewPager == null) {
            return 0;
        } else {
            return this.viewPager.getAdapter() == null ? 0 : this.viewPager.getAdapter().getCount();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is set before tabs.setViewPager, so the tab strip is bound to a pager that
        // already has its pages.
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabs.setViewPager(this.viewPager);
        this.tabs.setOnPageChangeListener(this);

        // The key is only present if onSaveInstanceState ran while a pager existed.
        if (savedInstanceState != null && savedInstanceState.containsKey("savedStateSelectedNavigationItem")) {
            this.viewPager.setCurrentItem(savedInstanceState.getInt("savedStateSelectedNavigationItem"));
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The pager can already be null here when state is saved after onDestroyView.
        if (this.viewPager != null) {
            outState.putInt("savedStateSelectedNavigationItem", this.viewPager.getCurrentItem());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        this.pagerAdapter.notifyDataSetChanged();
        // Both lists are emptied because subclasses append pages in onActivityCreated; without
        // this, recreating the view would duplicate every tab.
        this.pagerAdapter.titles.clear();
        this.pagerAdapter.fragmentClassNames.clear();
        this.viewPager.removeAllViews();
        // Nulling the pager makes getPageCount return 0 and makes onSaveInstanceState skip saving
        // until a new view is built.
        this.viewPager = null;
        super.onDestroyView();
    }

    /**
     * Call this after changing the adapter's lists; it rebinds the tabs to the pager after the
     * adapter change is announced.
     */
    protected final void refreshPages() {
        this.pagerAdapter.notifyDataSetChanged();
        this.tabs.setViewPager(this.viewPager);
    }

    /**
     * The three page callbacks are empty by default; subclasses override what they need. They are
     * registered through tabs in onActivityCreated.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
