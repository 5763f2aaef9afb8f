/*
 * An ImageView that sets its size only from the sizes in the measure specs, ignoring the spec
 * modes and the drawable. When horizontal and vertical padding are equal it measures square.
 * Otherwise the axis with more padding has its padding subtracted and the other axis keeps its
 * spec size as is.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AspectImageView extends ImageView {

    public AspectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final float widthPaddingSum = (float) (getPaddingLeft() + getPaddingRight());
        final float heightPaddingSum = (float) (getPaddingTop() + getPaddingBottom());
        int width;
        int height;
        int measuredHeight;
        int measuredWidth;
        // Example: left plus right padding 20, top plus bottom 0, specs 400 by 300. Width becomes
        // 380 and height stays 300.
        if(widthPaddingSum > heightPaddingSum) {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            width = Math.round((float)measuredWidth - widthPaddingSum);

            // Takes the height from the requested size in the height measure spec.
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            height = Math.round((float)measuredHeight);
        } else if(widthPaddingSum < heightPaddingSum) {
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            height = Math.round((float)measuredHeight - heightPaddingSum);

            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            width = Math.round((float)measuredWidth);
        } else {
            // Equal padding, for example 10 on every side with spec width 400, gives a 380 by 380
            // view. The height spec is not read at all.
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            width = Math.round((float)measuredWidth - widthPaddingSum);
            height = width;
        }
        setMeasuredDimension(width, height);
    }
}
