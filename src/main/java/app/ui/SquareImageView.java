/*
 * ImageView measured as a square whose side is the width spec size minus horizontal padding; the
 * height spec and the drawable play no part.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以扣除 padding 後的寬度同時作為寬與高
        float hPadding = getPaddingLeft() + getPaddingRight();
        // Example: a spec size of 300 with 16 px of padding on each side gives a 268 by 268 view.
        int fitWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        float calculateWidth = fitWidth - hPadding;
        calculateWidth = Math.round(calculateWidth);
        setMeasuredDimension((int) calculateWidth, (int) calculateWidth);
    }
}
