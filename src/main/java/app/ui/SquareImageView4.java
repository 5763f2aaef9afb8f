/*
 * ImageView that measures itself square, using the width spec's size for both sides.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView4 extends ImageView {

    public SquareImageView4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // heightMeasureSpec is ignored: a 300 px wide spec gives 300x300 whatever height the
        // parent offers.
        int height = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
