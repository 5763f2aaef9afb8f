/*
 * Activity base that shows tabs in a ViewPager whose pages TabPagerAdapter describes. onCreate
 * creates the adapter, and onPostCreate finds the pager and tab strip and connects them once the
 * subclass layout exists. The selected page index is saved and restored under a key that
 * ViewPagerFragment also uses. ViewPagerFragment also uses TabPagerAdapter, through the child
 * fragment manager.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

public abstract class TabbedActivity extends RxActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that it already exists when onPostCreate attaches it to the pager.
        pagerAdapter = new TabPagerAdapter(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass's onCreate, so views from its layout can be found
        // by the ids it supplies.
        tabLayout = (SlidingTabLayout) findViewById(getViewPagerId());
        viewPager = (ViewPager) findViewById(getTabLayoutId());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(-1);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved index is applied only when the adapter already has pages; with none, the pager
        // keeps its current item.
        if (savedInstanceState.containsKey("savedStateSelectedNavigationItem")) {
            int pageIndex = savedInstanceState.getInt("savedStateSelectedNavigationItem");
            if(pagerAdapter.getCount()>0) {
                viewPager.setCurrentItem(pageIndex);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // onRestoreInstanceState reads the index back under this same key.
        outState.putInt("savedStateSelectedNavigationItem", viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    protected abstract int getViewPagerId();

    protected abstract int getTabLayoutId();

    /**
     * Builds tab pages from a list of TabInfo; callers change pages and then call
     * notifyDataSetChanged so the pager sees the change.
     */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {

        public final ArrayList<TabInfo> pages;
        private final FragmentActivity activity;

        public TabPagerAdapter(ViewPagerFragment tabbedFragment) {
            // A fragment host uses its child manager, so the page fragments are nested inside that
            // fragment.
            super(tabbedFragment.getChildFragmentManager());
            pages = new ArrayList();
            activity = tabbedFragment.getActivity();
        }

        public TabPagerAdapter(TabbedActivity tabbedActivity) {
            super(tabbedActivity.getSupportFragmentManager());
            pages = new ArrayList();
            activity = tabbedActivity;
        }

        @Override
        public final Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a page only when it has no fragment for that position,
            // and a new one is then built from the class name and stored arguments; an index
            // outside pages throws IndexOutOfBoundsException.
            TabInfo tabInfo = pages.get(position);
            return Fragment.instantiate(activity, tabInfo.pageClass.getName(), tabInfo.pageArgs);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return pages.get(position).pageTitle;
        }

        @Override
        public final int getCount() {
            return pages.size();
        }

        static final class TabInfo {

            final Class<?> pageClass;
            final Bundle pageArgs;
            final String pageTitle;

            public TabInfo(Class<?> pageClass, Bundle pageArgs, String pageTitle) {
                this.pageClass = pageClass;
                this.pageArgs = pageArgs;
                // A null title becomes an empty string, so getPageTitle never returns null.
                this.pageTitle = pageTitle == null ? "" : pageTitle;
            }
        }
    }
}
