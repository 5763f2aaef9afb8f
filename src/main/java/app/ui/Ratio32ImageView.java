/*
 * Measures width as the parent's offered width minus horizontal padding, and height as that width
 * divided by 3.2, rounded. The height spec is ignored.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class Ratio32ImageView extends ImageView {

    public Ratio32ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float paddingWidth = getPaddingLeft() + getPaddingRight();
        int width = Math.round(MeasureSpec.getSize(widthMeasureSpec) - paddingWidth);

        // For example, 1080 px gives 337.5, and Math.round rounds that up to 338 px.
        int height = Math.round(width / 3.2F);
        setMeasuredDimension(width, height);
    }
}
