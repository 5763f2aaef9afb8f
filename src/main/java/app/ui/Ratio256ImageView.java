/*
 * Measures width as the parent's offered width minus horizontal padding, and height as that width
 * divided by 2.56, rounded. The height spec is ignored.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class Ratio256ImageView extends ImageView {

    public Ratio256ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float paddingWidth = getPaddingLeft() + getPaddingRight();
        int width = Math.round(MeasureSpec.getSize(widthMeasureSpec) - paddingWidth);

        // For example, 1080 px with no padding gives 421.875, which rounds to 422 px.
        int height = Math.round(width / 2.56F);
        setMeasuredDimension(width, height);
    }
}
