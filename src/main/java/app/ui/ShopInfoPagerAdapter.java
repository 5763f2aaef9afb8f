/*
 * Builds one fragment per ShopInfoTab by class name, with the tab's argument Bundle, and uses the
 * tab's title as the page title.
 */
package app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class ShopInfoPagerAdapter extends FragmentPagerAdapter {

    private FragmentActivity activity;
    private ArrayList<ShopInfoTab> tabs = new ArrayList<>();

    public ShopInfoPagerAdapter(FragmentActivity activity, FragmentManager manager, ArrayList<ShopInfoTab> tags) {
        super(manager);
        this.activity = activity;
        // Replaces the initial empty list with the caller's list. That list is used as given, so
        // later changes to it show up in getCount.
        this.tabs = tags;
    }

    @Override
    public final Fragment getItem(int i) {
        // Fragment.instantiate needs the named class to have a public no-argument constructor.
        return Fragment.instantiate(activity, tabs.get(i).fragmentClassName, tabs.get(i).arguments);
    }

    @Override
    public final int getCount() {
        return tabs.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return tabs.get(i).title;
    }

    @Override
    public final int getItemPosition(Object object) {
        // Marks every page as changed, so notifyDataSetChanged rebuilds the pages from the current
        // tab list.
        return POSITION_NONE;
    }

}
