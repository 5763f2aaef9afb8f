/*
 * Supplies the standard pager layout for ViewPagerFragment and sets the viewPager and tabLayout
 * fields its base class needs. It also marks the tab strip as LevelOne navigation.
 */
package app.ui;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPagerTabFragment extends ViewPagerFragment {

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_view_pager, container, false);
        this.viewPager = (ViewPager) view.findViewById(R.id.view_pager_fragment_view_pager);
        this.tabLayout = (SlidingTabLayout) view.findViewById(R.id.view_pager_fragment_tab_layout);
        NavigationLevel.setNavigationLevel(this.tabLayout, NavigationLevel.LevelOne);
        return view;
    }

}
