/*
 * Stacks two full-height pages vertically and lets the user drag between them, flipping to the
 * other page when a drag passes a threshold. After inflation, the first two children become
 * topView and bottomView. onLayout places them according to screenState, and a ViewDragHelper
 * moves whichever page is touched while DragCallback shifts the other page by the same amount, so
 * the two stay joined. onInterceptTouchEvent hands a gesture to the helper only when the visible
 * page's inner scroll view, looked up by an attribute id, has reached its edge. Release handling,
 * layout and saved-state restore all read or write screenState.
 */
package com.torlanix.product;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.ui.AppAttrs;
import app.ui.SavedStateCreator;

public class ViewDragLayout extends ViewGroup {

    /**
     * Scrollable views inside each page. Each is found by id on the first interception that needs
     * it and cached afterwards; it stays null until found.
     */
    private View    topScrollView;
    private View    bottomScrollView;
    /**
     * Resource ids read from the ProductDragLayout attributes; -1 is kept when an attribute is not
     * set.
     */
    private int     topScrollViewId = -1;
    private int     bottomScrollViewId = -1;

    /**
     * Measured height of the top page, refreshed on every layout pass; it is the distance a page
     * travels when a flip settles.
     */
    private int        panelHeight;
    // 用來監聽螢幕狀態
    public OnScreenSelectedListener screenSelectedListener;
    // 螢幕狀態, 0為上方View 1為下方View
    public int               screenState = 0;
    // 可拖曳的須要
    public  ViewDragHelper    dragHelper;
    // 拖曳的上下View
    public  View              topView;
    public  View              bottomView;

    public ViewDragLayout(Context context) {
        this(context, null);
        init(null, 0);
    }

    public ViewDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(attrs, 0);
    }

    public ViewDragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // A sensitivity of 1.0 keeps the helper's default touch slop; the callback decides which
        // views move and where they settle.
        dragHelper = ViewDragHelper.create(this, 1.f, new DragCallback());

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                AppAttrs.MaskImageStyleable.ProductDragLayout, defStyle, 0);
        topScrollViewId = typedArray.getResourceId(0, -1);
        bottomScrollViewId = typedArray.getResourceId(1, -1);
        typedArray.recycle();
    }

    final class DragCallback extends ViewDragHelper.Callback {

        /**
         * Any touched child can be captured; with two children, that is whichever page is under
         * the finger.
         */
        @Override
        public final boolean tryCaptureView(View child, int pointerId) {
            return true;
        }

        @Override
        public final int getViewVerticalDragRange(View child) {
            // A non-zero range lets the helper treat vertical motion as a drag when it decides
            // whether to intercept.
            return child.getHeight();
        }

        @Override
        public final int clampViewPositionVertical(View child, int top, int dy) {
            // The top page may only move up (top at most 0) and the bottom page only down (top at
            // least 0), so neither page can be pulled past its resting edge; dragging the top page
            // down to 40 returns 0.
            if (child == topView) {
                if (top > 0) {
                    top = 0;
                }
            } else if (child == bottomView) {
                if (top < 0) {
                    top = 0;
                }
            }
            return top;
        }

        @Override
        public final void onViewPositionChanged(View changedView, int left,
                int top, int dx, int dy) {
            // Offsetting the other page by the same dy keeps the bottom page directly below the
            // top page throughout the drag.
            if (changedView == topView) {
                bottomView.offsetTopAndBottom(dy);
            } else if (changedView == bottomView) {
                topView.offsetTopAndBottom(dy);
            }

            ViewCompat.postInvalidateOnAnimation(ViewDragLayout.this);
        }

        @Override
        public final void onViewReleased(View releasedChild, float xvel,
                float yvel) {
            // 0 is the snap-back target for both pages: the top page rests at 0 on screen 0, and
            // the bottom page rests at 0 on screen 1.
            int finalTop = 0;
            if (releasedChild == topView) {
                // Flips to the bottom page on an upward fling faster than 100 px/s or a drag past
                // 100 px; otherwise finalTop stays 0 and the page snaps back.
                if (yvel < -100 || Math.abs(releasedChild.getTop()) > 100) {

                    // With panelHeight 1000, releasing the top page at top -150 with yvel -20
                    // passes the 100 px test, so it settles at -1000 and the bottom page follows
                    // up to 0.
                    finalTop = -panelHeight;
                    screenState = 1;
                    if (screenSelectedListener != null) {
                        screenSelectedListener.onScreenSelected(1);
                    }
                }
            } else if (releasedChild == bottomView) {
                if (yvel > 100 || releasedChild.getTop() > 100) {

                    // Sliding the bottom page down to panelHeight carries the top page back to 0.
                    finalTop = panelHeight;
                    screenState = 0;
                    if (screenSelectedListener != null) {
                        screenSelectedListener.onScreenSelected(0);
                    }
                }
            }

            // smoothSlideViewTo returns true while motion remains; the posted frame leads to
            // computeScroll, which keeps the settle going.
            if (dragHelper.smoothSlideViewTo(releasedChild, 0, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(ViewDragLayout.this);
            }
        }

        @Override
        public final void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Expects the two pages as children 0 and 1; layout and touch handling use these
        // references directly.
        topView = getChildAt(0);
        bottomView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the layout's own specs, and the layout takes the full size
        // offered by its parent, whatever the children's sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthSize = resolveSizeAndState(maxWidth, widthMeasureSpec, 0);
        int heightSize = resolveSizeAndState(maxHeight, heightMeasureSpec, 0);

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int totalHeight = b - t;

        // Screen 0 shows the top page with the bottom page just below it; screen 1 puts the top
        // page just above the visible area and shows the bottom page. Drag offsets sit on top of
        // these positions, so a relayout resets the pages to the resting placement for
        // screenState.
        if (screenState == 0) {
            topView.layout(0, 0, r - l, totalHeight);
            panelHeight = topView.getMeasuredHeight();
            bottomView.layout(0, panelHeight, r - l, panelHeight * 2);

        } else if (screenState == 1) {
            topView.layout(0, -totalHeight, r - l, 0);
            panelHeight = topView.getMeasuredHeight();
            bottomView.layout(0, 0, r - l, panelHeight);
        }
    }

    @Override
    public void computeScroll() {
        // Runs each frame after an invalidate; continueSettling advances the slide and returns
        // false once it ends, which stops the loop.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A top at 0 or more means the top page is showing; otherwise the bottom page's scroll
        // view is checked.
        if (topView.getTop() >= 0) {
            if (topView != null && topScrollView == null) {
                topScrollView = topView.findViewById(topScrollViewId);
            }
            // When the scroll view is at its bottom (cannot scroll in direction 1), the disallow
            // flag is cleared so the drag can pass to this layout. Otherwise, including when no
            // scroll view was found, the flag is set so later events of the gesture stay with the
            // inner view.
            boolean canChildScrollUp = topScrollView != null
                    && !ViewCompat.canScrollVertically(topScrollView, 1);
            if (canChildScrollUp) {
                requestDisallowInterceptTouchEvent(false);
            } else {
                requestDisallowInterceptTouchEvent(true);
            }
        } else {
            if (bottomView != null && bottomScrollView == null) {
                bottomScrollView = bottomView.findViewById(bottomScrollViewId);
            }

            // Mirror case for the bottom page: it yields only when its scroll view is at its top
            // (direction -1).
            boolean canChildScrollUp = bottomScrollView != null
                    && !ViewCompat.canScrollVertically(bottomScrollView, -1);
            if (canChildScrollUp) {
                requestDisallowInterceptTouchEvent(false);
            } else {
                requestDisallowInterceptTouchEvent(true);
            }
        }

        // The helper is consulted only when a page is at rest: the top page at its resting top, or
        // the top page fully above the screen. While the pages are partway through a drag,
        // interception is declined.
        if (topView.getTop() >= 0 || topView.getBottom() <= 0) {
            return dragHelper.shouldInterceptTouchEvent(ev);
        }
        return false;
    }

    /**
     * Receives 1 after a flip to the bottom page and 0 after a flip back; it is not called on a
     * snap-back.
     */
    public interface OnScreenSelectedListener{
        public void onScreenSelected(int selectedScreenState);
    }

    public void setOnScreenSelectedListener(OnScreenSelectedListener onScreenSelectedListener){
        screenSelectedListener = onScreenSelectedListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Exceptions from the helper are printed and dropped, and every event is reported as
            // consumed so the layout keeps receiving the gesture.
            dragHelper.processTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        SavedState savedState = new SavedState(superState);
        // Only screenState is kept; drag offsets are rebuilt by layout from it.
        savedState.screenState = this.screenState;

        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        this.screenState = savedState.screenState;

        // Relayout places the pages for the restored screen.
        requestLayout();
    }

    public static class SavedState extends BaseSavedState {
        int screenState;
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        // Entry point for the parcelable creator
        public SavedState(Parcel source, byte marker) {
            // The marker argument is ignored.
            this(source);
        }

        private SavedState(Parcel source) {
            super(source);
            // Must read in the order writeToParcel writes: super state first, then screenState.
            this.screenState = source.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.screenState);
        }
    }
}
