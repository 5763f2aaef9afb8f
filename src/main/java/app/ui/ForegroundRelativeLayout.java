/*
 * Extends RelativeLayout to paint an optional foreground drawable over its children, using the
 * same pattern as ForegroundImageView. ForegroundHelper.attach clears the layout's will-not-draw
 * flag when a drawable is present, so draw actually runs for this ViewGroup. The overrides size
 * the drawable to the view and forward state, hotspot and jump-to-state to it. All of these are
 * skipped when the attribute supplies no drawable.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ForegroundRelativeLayout extends RelativeLayout {

    /**
     * Never null after construction; only the drawable it holds can be null.
     */
    private ForegroundHelper foregroundHelper;

    public ForegroundRelativeLayout(Context context) {
        this(context, null);
    }

    public ForegroundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundRelativeLayout(
            Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Reads index 0 of NYforeground with the given default style. The array is then recycled
        // because TypedArray instances are pooled.
        TypedArray a = context.obtainStyledAttributes(attrs,
                AppAttrs.MaskImageStyleable.NYforeground, defStyle, 0);
        foregroundHelper = ForegroundHelper.attach(a.getDrawable(0), this);
        a.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw paints the background and children first, so the foreground covers them.
        super.draw(canvas);
        if (foregroundHelper.drawable != null) {
            foregroundHelper.drawable.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (foregroundHelper.drawable != null) {
            // Keeps the drawable at the full view size, from 0,0 to w,h, after a resize.
            foregroundHelper.drawable.setBounds(0, 0, w, h);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (foregroundHelper.drawable != null) {
            // Also updated after measuring, so the bounds match the measured size before
            // onSizeChanged fires.
            foregroundHelper.drawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            invalidate();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Lets the foreground's own invalidation requests be accepted by this layout; otherwise
        // its animations and state changes would not trigger redraws.
        return super.verifyDrawable(who) || who == foregroundHelper.drawable;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foregroundHelper.drawable != null) foregroundHelper.drawable.jumpToCurrentState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (foregroundHelper.drawable != null && foregroundHelper.drawable.isStateful()) {
            // The layout's drawable state, for example pressed, is copied only when the drawable
            // reacts to state.
            foregroundHelper.drawable.setState(getDrawableState());
        }
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        // Hotspots, used for touch-positioned effects, are supported only from API 21.
        if (foregroundHelper.drawable != null && Build.VERSION.SDK_INT >= 21) {
            foregroundHelper.drawable.setHotspot(x, y);
        }
    }
}
