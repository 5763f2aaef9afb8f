/*
 * An image view that always measures to a 16:9 box filling the available width and center-crops
 * the image into it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class Ratio16x9ImageView extends ImageView {


    public Ratio16x9ImageView(Context context) {
        super(context);
        this.setScaleType(ScaleType.CENTER_CROP);
    }

    public Ratio16x9ImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setScaleType(ScaleType.CENTER_CROP);
    }

    public Ratio16x9ImageView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int n, int n2) {
        float f = this.getPaddingLeft() + this.getPaddingRight();
        // Only the size of the width spec is used, minus the horizontal padding. The height spec
        // is ignored.
        int n3 = Math.round(View.MeasureSpec.getSize(n) - f);
        // Integer division truncates, so a width of 1080 gives a height of 1080 * 9 / 16 = 607.
        int n4 = n3 * 9 / 16;
        this.setMeasuredDimension(n3, n4);
    }
}
