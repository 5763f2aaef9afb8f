/*
 * RelativeLayout that caps its measured height at a maxHeight read from a styleable attribute. It
 * keeps the parent's measure mode and lowers only the size.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MaxHeightRelativeLayout extends RelativeLayout {

    private int maxHeight;

    /**
     * No attributes are read here, so maxHeight stays 0 and any positive height in the spec is
     * clamped to 0.
     */
    public MaxHeightRelativeLayout(Context context) {
        super(context);
    }

    public MaxHeightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, AppAttrs.MaskImageStyleable.MaxLimitedRelativeLayout);
        // Index 0 of the styleable array is read as a pixel size; a missing attribute gives 0.
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    public MaxHeightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, AppAttrs.MaskImageStyleable.MaxLimitedRelativeLayout);
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, with maxHeight 600px, a spec of AT_MOST 900 becomes AT_MOST 600, and a spec
        // of 500 is left alone.
        if (MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int newHeight = maxHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, mode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
