/*
 * Measures itself as a square whose side is the width the parent offers minus left and right
 * padding.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PaddedSquareImageView extends ImageView {

    public PaddedSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float paddingWidth = getPaddingLeft() + getPaddingRight();
        // For example, 400 px offered with 16 px padding on each side gives 368 x 368. The height
        // spec is never consulted.
        int width = Math.round(MeasureSpec.getSize(widthMeasureSpec) - paddingWidth);
        setMeasuredDimension(width, width);
    }
}
