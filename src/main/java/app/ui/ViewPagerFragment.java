/*
 * Fragment base that hosts tab pages in a ViewPager with a tab strip, with pages added through
 * addPage. onCreate builds the adapter, then onCreateView calls createContentView, which must
 * assign viewPager and tabLayout. onActivityCreated then connects the two and restores the saved
 * page. While the views are missing the getters return 0 or an empty title. onDestroyView empties
 * the page list, so pages must be added again for a new view.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPagerFragment extends RxBaseFragment implements ViewPager.OnPageChangeListener {

    protected ViewPager viewPager;
    protected SlidingTabLayout tabLayout;
    protected TabbedActivity.TabPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment constructor of TabPagerAdapter puts the pages under this fragment's child
        // fragment manager.
        pagerAdapter = new TabbedActivity.TabPagerAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    public final void setCurrentPage(int pageIndex) {
        if (viewPager == null) {
            (new Object[1])[0] = pageIndex;
        } else {
            viewPager.setCurrentItem(pageIndex);
        }
    }

    /**
     * Before the view exists this returns 0, the same value as the first page.
     */
    public final int getCurrentPage() {
        if (viewPager == null) {
            return 0;
        }
        return viewPager.getCurrentItem();
    }

    public final int getPageCount() {
        if (viewPager == null) {
            return 0;
        }
        // It also returns 0 while the pager has no adapter.
        if (viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    public final CharSequence getTabTitle(int pageIndex) {
        if (tabLayout == null) {
            (new Object[1])[0] = pageIndex;
            return "";
        } else {
            return tabLayout.getTextViewAt(pageIndex).getText();
        }
    }

    public final void setTabText(String text, int pageIndex) {
        if (tabLayout == null) {
            Object[] args = new Object[]{Integer.valueOf(pageIndex), text};
        } else {
            tabLayout.setTabText(text, pageIndex);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point createContentView must have set viewPager and tabLayout, or these calls
        // throw NullPointerException.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(this);
        // A null bundle, as on first creation, leaves the pager on its default page.
        if (savedInstanceState != null && savedInstanceState.containsKey("savedStateSelectedNavigationItem")) {
            int pageIndex = savedInstanceState.getInt("savedStateSelectedNavigationItem");
            viewPager.setCurrentItem(pageIndex);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved once the view is gone, so the next onActivityCreated finds no index.
        if (viewPager != null) {
            outState.putInt("savedStateSelectedNavigationItem", viewPager.getCurrentItem());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The page list is emptied and the change is reported, so a recreated view starts with no
        // tabs.
        pagerAdapter.pages.clear();
        pagerAdapter.notifyDataSetChanged();
        viewPager = null;
        super.onDestroyView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public final NavigationLevel getNavigationLevel() {
        return NavigationLevel.LevelZero;
    }

    protected final void addPage(String title, Class<?> pageClass, Bundle args) {
        // Each call adds a tab at the end and notifies the adapter, so tabs appear in the order of
        // the calls.
        pagerAdapter.pages.add(new TabbedActivity.TabPagerAdapter.TabInfo(pageClass, args, title));
        pagerAdapter.notifyDataSetChanged();
    }

    protected final void refreshTabs() {
        pagerAdapter.notifyDataSetChanged();
        // After the adapter change, the pager is handed to the tab strip again.
        tabLayout.setViewPager(viewPager);
    }
}
