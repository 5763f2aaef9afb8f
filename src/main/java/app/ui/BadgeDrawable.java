/*
 * Draws a resource bitmap, optionally tinted, centred in its bounds. When showBadge is true, it
 * also draws a small dot with a white ring just above the icon's top-right corner. The constructor
 * decodes the bitmap and prepares all paints once, so draw only measures and paints.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.TypedValue;
import android.view.Gravity;

public final class BadgeDrawable extends Drawable {

	private Bitmap icon;
	private Paint bitmapPaint;
	private Paint circlePaint;
	private Paint strokePaint;
	private Rect drawRect;
	private PorterDuffColorFilter tintFilter;
	public boolean showBadge = false;

	public BadgeDrawable(Resources res, @DrawableRes int resId, int filterColor, int circleColor) {
		// The bitmap comes from resId, which decides which icon is drawn.
		this.icon = BitmapFactory.decodeResource(res, resId);
		this.bitmapPaint = new Paint();
		this.circlePaint = new Paint();
		// A filterColor of 0 leaves the icon untinted. Any other color replaces the icon's pixels
		// through SRC_IN, which keeps the icon's alpha as the shape.
		if(filterColor != 0) {
            this.tintFilter = new PorterDuffColorFilter(filterColor, PorterDuff.Mode.SRC_IN);
            this.bitmapPaint.setColorFilter(this.tintFilter);
        }
		this.drawRect = new Rect();
		circlePaint.setColor(circleColor);
		// The ring paint starts as a copy of the dot paint and then becomes a white 1dp stroke.
		strokePaint = new Paint(circlePaint);
		strokePaint.setStrokeWidth(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				1, ShopApplication.getAppResources().getDisplayMetrics())));
		strokePaint.setColor(Color.parseColor("#ffffff"));
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		// The area starts at 0,0 rather than at the bounds' left and top, and the icon keeps its
		// pixel size. Example: 48x48 bounds and a 24x24 icon give a drawRect of 12,12,36,36.
		Rect area = new Rect(0, 0, bounds.width(), bounds.height());
		Gravity.apply(Gravity.CENTER, icon.getWidth(), icon.getHeight(), area, drawRect);
		canvas.drawBitmap(icon, null, drawRect, bitmapPaint);
		// At a density of 2, the radius is 6px and the offset 12px. With the drawRect above, the
		// dot is centred at 48,0 and can reach past the bounds.
		int radius = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				3, ShopApplication.getAppResources().getDisplayMetrics()));
		int offset = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				6, ShopApplication.getAppResources().getDisplayMetrics()));
		if (showBadge) {
			canvas.drawCircle(drawRect.right + offset , drawRect.top - offset, radius, circlePaint);
			// The stroke is drawn after the fill, so the white ring lies over the dot's edge.
			canvas.drawCircle(drawRect.right + offset , drawRect.top - offset, radius, strokePaint);
		}
	}

	@Override
	public void setAlpha(int alpha) {
		//No-op
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		//No-op
	}

	@Override
	public int getOpacity() {
		// Reports OPAQUE whatever the icon's transparency.
		return PixelFormat.OPAQUE;
	}
}
