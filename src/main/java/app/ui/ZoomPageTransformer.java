/*
 * Shrinks and fades ViewPager pages as they move away from the centre.
 */
package app.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class ZoomPageTransformer implements ViewPager.PageTransformer {

	private static final float MIN_SCALE_DEFAULT = 0.9f;
	private static final float MIN_ALPHA_DEFAULT = 0.3f;

	@Override
	public final void transformPage(View view, float position) {
		// Pages more than one width away get the minimum scale and alpha directly.
		if (position < -1.0f || position > 1.0f) {
			view.setScaleX(MIN_SCALE_DEFAULT);
			view.setAlpha(MIN_ALPHA_DEFAULT);
			view.setScaleY(MIN_SCALE_DEFAULT);
		} else {
			// The scale reaches its 0.9 floor at |position| 0.1, and alpha reaches 0.3 at 0.7. At
			// position 0.5, scale is max(0.9, 0.5) = 0.9 and alpha is max(0.3, 0.5) = 0.5.
			float tempScale = Math.max(MIN_SCALE_DEFAULT, 1.0f - Math.abs(position));
			float tempAlpha = Math.max(MIN_ALPHA_DEFAULT, 1.0f - Math.abs(position));

			float scaleFactor = tempScale;
			view.setAlpha(tempAlpha);
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);
		}
	}
}
