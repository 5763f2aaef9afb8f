/*
 * A FragmentPagerAdapter whose pages are described by two parallel string lists that owning
 * fragments fill and clear. Page count comes from the class-name list, titles come from the title
 * list, and each page is created from its class name.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class ShopPagerAdapter extends FragmentPagerAdapter {
    /**
     * The references are final but the contents are not; BasePagerFragment clears both lists and
     * subclasses append to them.
     */
    final ArrayList<String> titles = new ArrayList<>();
    final ArrayList<String> fragmentClassNames = new ArrayList<>();
    private final Context context;

    public ShopPagerAdapter(final Context context, final FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public final int getCount() {
        // Only class names set the count; titles must have at least as many entries, or
        // getPageTitle throws IndexOutOfBoundsException.
        return this.fragmentClassNames.size();
    }

    @Override
    public final Fragment getItem(final int position) {
        // Fragment.instantiate needs a public no-argument constructor. FragmentPagerAdapter calls
        // getItem only when no fragment with that page's tag exists yet.
        return Fragment.instantiate(this.context, fragmentClassNames.get(position));
    }

    @Override
    public final CharSequence getPageTitle(final int position) {
        return titles.get(position);
    }
}
