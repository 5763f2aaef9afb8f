/*
 * Image view whose measured width is the full display width and whose height keeps the drawable's
 * aspect ratio; without a drawable it measures 0 by 0.
 */
package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

public class ScreenWidthImageView extends ImageView {
	public ScreenWidthImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final Drawable drawable = getDrawable();
		if (drawable == null) {
			setMeasuredDimension(0, 0);
		} else {
			// Both sides are converted from pixels to dp and rounded before the ratio is taken.
			// For example, a 1200x600 drawable at density 2.0 gives 600 and 300, so a 1080-wide
			// display measures 1080 by 540. The parent's measure specs are not used.
			final int imageHeight = Math.round(drawable.getIntrinsicHeight() / ShopApplication.getAppResources().getDisplayMetrics().density);
			final Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			final Point size = new Point();
			display.getSize(size);
			final int fullWidth = size.x;
			// keep the drawable's aspect ratio at full screen width
			setMeasuredDimension(fullWidth,
					(int) (fullWidth
					* ((float) imageHeight / Math.round(drawable.getIntrinsicWidth() / ShopApplication.getAppResources().getDisplayMetrics().density))));
		}
	}
}
