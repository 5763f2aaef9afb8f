/*
 * Serves one fragment per TabInfo to a ViewPager, building each by class name with that tab's
 * argument bundle and using the tab's title as the page title.
 */
package app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class NotifyPagerAdapter extends FragmentStatePagerAdapter {

    private int count = 0;
    private List<MenuWrapper.TabInfo> fragmentInfos;
    private final FragmentActivity activity;

    public NotifyPagerAdapter(FragmentActivity activity, FragmentManager fm,
                              ArrayList<MenuWrapper.TabInfo> fragmentInfos) {
        super(fm);
        this.activity = activity;
        // The count is taken once here, so entries added to the list later do not become pages.
        this.count = fragmentInfos.size();
        this.fragmentInfos = fragmentInfos;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; the class named in the TabInfo needs a public
        // no-argument constructor for Fragment.instantiate to succeed.
        return Fragment.instantiate(this.activity,
                this.fragmentInfos.get(position).getClassName(),
                this.fragmentInfos.get(position).getArguments());

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.fragmentInfos.get(position).getTitle();
    }

}
