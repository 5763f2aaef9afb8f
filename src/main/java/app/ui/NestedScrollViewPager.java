package app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager that treats any nested ViewPager child as scrollable.
 */

public class NestedScrollViewPager extends ViewPager {

    public NestedScrollViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }
    /*
     * A child ViewPager always reports that it can scroll.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Any inner ViewPager claims the swipe, whatever its direction or position, so the outer
        // pager never pages while the touch is over one.
        if (v != this && v instanceof ViewPager) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
