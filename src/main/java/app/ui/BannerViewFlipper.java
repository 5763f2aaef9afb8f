/*
 * View flipper for banners that advances on its own only when allowed, changes slides on
 * horizontal flings and paints a row of dot indicators over its children. Touches go through
 * FlipperGestureListener, which picks the slide-next or slide-previous animations. Each touch path
 * first asks the parent ViewPager, if one is set, not to intercept. On Honeycomb and later, a
 * one-shot FlipperLayoutListener starts or stops flipping once children exist. dispatchDraw reads
 * the displayed child and indicatorGravity on every draw to place and shade the dots.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.crashlytics.android.Crashlytics;

public final class BannerViewFlipper extends ViewFlipper {

    /**
     * Values for setIndicatorGravity; NONE hides the dots, and any value other than END, START or
     * NONE is drawn centred.
     */
    public static final class IndicatorGravity {
        public static final int END = 1;
        public static final int CENTER = 2;
        public static final int START = 3;
        public static final int NONE = 4;
    }

    private Paint indicatorPaint = new Paint();
    /**
     * Pixels between the bottom edge and the lower edge of the dots, since dots of radius 10 are
     * centred this value plus 10 above the bottom.
     */
    private float indicatorPaddingBottom = 10;
    private GestureDetector gestureDetector;
    private FlipperGestureListener gestureListener = new FlipperGestureListener(this);
    /**
     * Public so FlipperGestureListener can swap in the pair that matches the fling direction.
     */
    public Animation slideInNext, slideOutNext, slideInPrev, slideOutPrev;
    private ViewPager parentPager;
    private boolean autoFlippable = true;
    private int indicatorGravity = IndicatorGravity.CENTER;

    public BannerViewFlipper(Context context) {
        super(context);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BannerViewFlipper(Context context, AttributeSet attributes) {
        super(context, attributes);
        init();
    }

    public final void setIsAutoFlippable(boolean isAutoFlippable) {
        this.autoFlippable = isAutoFlippable;
    }

    private void init() {
        slideInNext = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_next);
        slideOutNext = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_next);
        slideInPrev = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_previous);
        slideOutPrev = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_previous);
        gestureDetector = new GestureDetector(getContext(), gestureListener);

        setInAnimation(slideInNext);
        setOutAnimation(slideOutNext);

        // Layout-change listeners need API 11, so older devices get no automatic start or stop
        // from the layout pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            addOnLayoutChangeListener(new FlipperLayoutListener(this));
        }
    }

    public final void setFlipperBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public final void setParentViewPager(ViewPager pager) {
        parentPager = pager;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Stops the pager from taking horizontal drags, so swipes reach the flipper instead of
        // paging the parent.
        if (parentPager != null) {
            parentPager.requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void startFlipping() {
        // Callers and FlipperLayoutListener both go through here, so calling
        // setIsAutoFlippable(false) before layout keeps the banner still.
        if (autoFlippable) {
            super.startFlipping();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (parentPager != null) {
                parentPager.requestDisallowInterceptTouchEvent(true);
            }

            // A true result from the detector makes this flipper take the gesture over from its
            // children.
            return gestureDetector.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Errors from the detector are logged, and the event is reported as not handled rather
            // than crashing.
            Crashlytics.logException(new Exception("BannerViewFlipper_onInterceptTouchEvent: " + e));
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        try {
            if (parentPager != null) {
                parentPager.requestDisallowInterceptTouchEvent(true);
            }

            return gestureDetector.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Crashlytics.logException(new Exception("BannerViewFlipper_onTouchEvent: " + e));
            e.printStackTrace();
        }

        return false;
    }

    public final void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
    }

    @Override
    protected final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Dots are drawn only when there are at least two children.
        if (getChildCount() > 1 && indicatorGravity != IndicatorGravity.NONE) {
            // Dots are 20 px wide at 35 px steps, so n dots span 35n minus 15; with three children
            // on 1080 px the span is 90, viewCenter is 540 - 45 + 10 = 505, and the dots land at
            // 505, 540 and 575, centred on 540.
            float totalWidth = 35 * getChildCount() - 15;
            float currentCenter = getWidth() / 2f;
            float viewCenter = currentCenter - (totalWidth / 2) + 10;

            float currentX = 0;

            if (indicatorGravity == IndicatorGravity.END) {
                // END puts the first dot 35 px per child in from the right edge, so three dots on
                // 1080 px sit at 975, 1010 and 1045.
                currentX = getWidth() - (35 * getChildCount());
            } else if (indicatorGravity == IndicatorGravity.START) {
                currentX = 0;
            } else {//default to center
                currentX = viewCenter;
            }

            float currentY = getHeight() - indicatorPaddingBottom - 10;

            canvas.save();

            for (int i = 0; i < getChildCount(); i++) {
                // The displayed child's dot is nearly opaque white (alpha 230); the others are
                // faint (alpha 63).
                if (i == getDisplayedChild()) {
                    ShopApplication.getAppResources();
                    indicatorPaint.setColor(Color.WHITE);
                    indicatorPaint.setAlpha(230);
                } else {
                    ShopApplication.getAppResources();
                    indicatorPaint.setColor(Color.WHITE);
                    indicatorPaint.setAlpha(63);
                }

                canvas.drawCircle(currentX, currentY, 10, indicatorPaint);
                currentX += 35;
            }

            canvas.restore();
        }
    }

    public final void setIndicatorPaddingBottom(float paddingBottom) {
        this.indicatorPaddingBottom = paddingBottom;
    }
}
