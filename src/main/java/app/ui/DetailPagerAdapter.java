/*
 * Feeds a view pager from two parallel lists, tab titles and fragments, which callers fill
 * directly. The page count follows the fragment list, so each fragment needs a title at the same
 * index. When the pager creates a page, a fragment that implements TabSelectListener is told its
 * position and recorded under it.
 */
package app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;

import java.util.ArrayList;

public final class DetailPagerAdapter extends FragmentPagerAdapter {

    /**
     * Position-keyed record of fragments that implement TabSelectListener, filled in getItem; a
     * later call for the same position replaces the entry.
     */
    private SparseArrayCompat<TabSelectListener> fragmentCache = new SparseArrayCompat<>();
    final ArrayList<String> titles = new ArrayList<>();
    final ArrayList<Fragment> fragments = new ArrayList<>();

    public DetailPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = this.fragments.get(position);
        if (fragment instanceof TabSelectListener) {
            TabSelectListener listener = (TabSelectListener) fragment;
            // FragmentPagerAdapter calls getItem only when it first creates a page's fragment, so
            // this fires at creation, not each time the tab is shown.
            listener.onTabSelected(position);
            this.fragmentCache.put(position, listener);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The stored title is passed through Constants.sharedHelper.get before display; a position
        // past the end of titles throws.
        return Constants.sharedHelper.get(this.titles.get(position));
    }
}
