/*
 * Image view whose height is derived from the width it is offered, ignoring the height spec.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {
    public AspectRatioImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Width over 2.13, rounded: 1080 px gives 507.04, so 507.
        int height = Math.round(width / 2.13f);

        setMeasuredDimension(width, height);
    }
}
