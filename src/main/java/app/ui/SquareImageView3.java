package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * An image view measured as a square whose side is the available width
 * minus the horizontal padding.
 */
public class SquareImageView3 extends ImageView {

    public SquareImageView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        float paddingWidth = getPaddingLeft() + getPaddingRight();

        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // e.g. width 400 with 16 left and 16 right padding gives 368; the height spec is ignored,
        // so height always equals width.
        width = Math.round(width - paddingWidth);

        setMeasuredDimension(width, width);
    }

}
