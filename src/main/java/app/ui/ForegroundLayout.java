/*
 * RelativeLayout that paints an optional foreground drawable from its styled attributes over its
 * children. The drawable's bounds follow the view's size after each measure and size change, and
 * the drawable gets the view's pressed, focus and similar states and its touch hotspot, so
 * stateful selectors and ripples draw over the content. With no drawable, the view skips its own
 * drawing.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ForegroundLayout extends RelativeLayout {
    /**
     * The holder is always set by the constructor, but its drawable may be null, so every method
     * checks the drawable before using it.
     */
    private DrawableHolder foregroundHolder;

    public ForegroundLayout(Context context) {
        this(context, null);
    }

    public ForegroundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 reads the first attribute of NYViewsForeground, taken here as the foreground
        // drawable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NYViewsForeground, defStyleAttr, 0);
        Drawable customMask = a.getDrawable(0);
        DrawableHolder newHolder = new DrawableHolder();
        newHolder.drawable = customMask;
        if (newHolder.drawable == null) {
            // With no foreground, the view's own draw pass can be skipped, since a RelativeLayout
            // still draws its children.
            setWillNotDraw(true);
        } else {
            // The callback lets the drawable's invalidateSelf trigger a redraw of this view;
            // together with verifyDrawable this is what lets it animate.
            newHolder.drawable.setCallback(this);
            setWillNotDraw(false);
            requestLayout();
            invalidate();
        }
        this.foregroundHolder = newHolder;
        a.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The drawable is painted after super.draw, which draws the children, so it covers them.
        if (this.foregroundHolder.drawable != null) {
            this.foregroundHolder.drawable.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.foregroundHolder.drawable != null) {
            // The bounds span the whole view: a resize to 200x80 gives bounds (0, 0, 200, 80).
            this.foregroundHolder.drawable.setBounds(0, 0, w, h);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.foregroundHolder.drawable != null) {
            // The bounds are also set from the measured size, so the drawable has bounds before
            // the first size change.
            this.foregroundHolder.drawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            invalidate();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this check, invalidations from the foreground drawable would be ignored and its
        // animations would not show.
        return super.verifyDrawable(who) || who == this.foregroundHolder.drawable;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (this.foregroundHolder.drawable != null) {
            // This skips any running state transition, such as a ripple, so the foreground shows
            // its final state right away.
            this.foregroundHolder.drawable.jumpToCurrentState();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        DrawableHolder d = this.foregroundHolder;
        if (d.drawable != null && d.drawable.isStateful()) {
            // Only stateful drawables need the new state; for others, setState would do nothing
            // useful.
            d.drawable.setState(getDrawableState());
        }
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        DrawableHolder d = this.foregroundHolder;
        // Drawable.setHotspot exists only from API 21, so older devices skip it.
        if (d.drawable != null && Build.VERSION.SDK_INT >= 21) {
            d.drawable.setHotspot(x, y);
        }
    }
}
