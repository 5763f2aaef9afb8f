/*
 * A SwipeRefreshLayout that answers canChildScrollUp from the view passed to setScrollableChild
 * rather than from its own child, so a nested scrolling view can hold off the refresh gesture
 * until it is scrolled to its top.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

/**
  * SwipeRefreshLayout that decides whether it can refresh by checking
  * a scrollable child set through setScrollableChild.
  */

public class ScrollableSwipeRefreshLayout extends SwipeRefreshLayout {

    private View scrollableChild;

    public ScrollableSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ScrollableSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        // With no child set it reports that nothing can scroll up, so pulling down can always
        // start a refresh.
        if (scrollableChild == null) {
            return false;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (scrollableChild instanceof AbsListView) {
                AbsListView absListView = (AbsListView) scrollableChild;
                // A list can scroll up when its first visible row is past position 0, or when its
                // top row sits above the top padding, e.g. a top of -5 with padding 0.
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return scrollableChild.getScrollY() > 0;
            }
        } else {
            // Direction -1 asks about scrolling up, toward the start of the content.
            return ViewCompat.canScrollVertically(scrollableChild, -1);
        }
    }

    public void setScrollableChild(View view) {
        scrollableChild = view;
    }
}
