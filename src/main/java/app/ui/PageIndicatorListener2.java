/*
 * Keeps a pager's "current/total" text up to date as pages change. Only page selection updates the
 * text; the scroll callbacks are left empty.
 */
package app.ui;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.torlanix.product.LargePicturePagerActivity;

public final class PageIndicatorListener2 implements ViewPager.OnPageChangeListener {
    private TextView indicator;
    /**
     * The page count is fixed when the listener is created and is not changed afterwards.
     */
    private int total;
    private LargePicturePagerActivity activity;

    public PageIndicatorListener2(LargePicturePagerActivity activity, TextView textView, int total) {
        this.activity = activity;
        this.indicator = textView;
        this.total = total;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Converts the zero-based position to a one-based number: with a total of 5, position 0
        // shows "1/5" and position 4 shows "5/5".
        indicator.setText((position + 1) + "/" + total);
    }
}
