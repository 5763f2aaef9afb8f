/*
 * When a drawable is set, replaces the ImageView's measurement with sizes derived from the spec;
 * without a drawable the superclass result stands.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

/**
 * 此物件的最大高度為400dp，寬或高其中一邊未指定時依圖示尺寸比例計算另一邊
 */
public class MaxHeightImageView extends ImageView {

	public MaxHeightImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MaxHeightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaxHeightImageView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (this.getDrawable() != null) {
			// Only the spec sizes are read and the modes are ignored, so an AT_MOST size counts as
			// a set side.
			int width = View.MeasureSpec.getSize(widthMeasureSpec);
			int height = View.MeasureSpec.getSize(heightMeasureSpec);

			// When both sizes are zero, the view measures 0 by 0.
			if ((height == 0) && (width == 0)) {
				setMeasuredDimension(width, height);
			} else {
				// set the dimensions
				if (height == 0) {
					// set the height
					int maxHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400.0F,
							ShopApplication.getAppResources().getDisplayMetrics()));
					// Example: a width of 360 px with a 1000 by 500 drawable gives 180; the 400dp
					// cap, such as 1200 px at density 3, applies only when the result would be
					// larger.
					int expectHeight = width * this.getDrawable().getIntrinsicHeight() / this.getDrawable().getIntrinsicWidth();
					if (expectHeight < maxHeight) {
						height = expectHeight;
					} else {//如果大於最大值則使用最大值
						height = maxHeight;
					}


				} else if (width == 0) {
					// set the width
					width = height * this.getDrawable().getIntrinsicWidth() / this.getDrawable().getIntrinsicHeight();
				}
				// When only the height is given, the width is scaled from it with no cap.
				setMeasuredDimension(width, height);

			}
		}
	}

}
