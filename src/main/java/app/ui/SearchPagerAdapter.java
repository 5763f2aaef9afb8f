/*
 * Pages over a fixed list of prebuilt views. instantiateItem adds the view at a position to the
 * container and returns the view itself, so isViewFromObject is an identity check and destroyItem
 * removes the view by the same position.
 */
package app.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class SearchPagerAdapter extends PagerAdapter {
    public ArrayList<View> views = new ArrayList<>();

    @Override
    public final int getCount() {
        return views.size();
    }

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public final Object instantiateItem(ViewGroup collection, int position) {
        View view = views.get(position);
        collection.addView(view);
        return view;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Titles depend on the class of the page view; other views fall back to the default title.
        View v = views.get(position);
        if (v instanceof SearchFilterPanel) {
            ShopApplication.getAppResources();
            return "選擇條件";
        } else if (v instanceof CategoryFilterView) {
            ShopApplication.getAppResources();
            return "商品分類";
        }
        return super.getPageTitle(position);
    }

    @Override
    public final void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView(views.get(position));
    }
}
