/*
 * A ViewPager whose height follows its first child unless the parent fixes the height.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class WrapContentViewPager extends ViewPager {

    public WrapContentViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent class measures first, which gives the width read below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getChildAt(0);

        if (child != null) {
            // Only the child at index 0 is re-measured, with the pager's own specs; the heights of
            // other pages are not considered.
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }

        int width = getMeasuredWidth();
        int height;

        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY keeps the given height. AT_MOST caps the child's height, so a 600 px child under
        // a 400 px limit gives 400. UNSPECIFIED uses the child's height, or 0 when there is no
        // child.
        if (mode == MeasureSpec.EXACTLY) {
            height = h;
        } else {
            height = child != null ? child.getMeasuredHeight() : 0;

            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(height, h);
            }
        }

        setMeasuredDimension(width, height);
    }
}
