package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Square view whose side is the given width minus the horizontal padding.
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, and so is the drawable's size.
        float paddingWidth = getPaddingLeft() + getPaddingRight();
        // For example, 300 px wide with 10 px padding on each side gives a 280 × 280 view.
        int width = Math.round(MeasureSpec.getSize(widthMeasureSpec) - paddingWidth);
        setMeasuredDimension(width, width);
    }
}
