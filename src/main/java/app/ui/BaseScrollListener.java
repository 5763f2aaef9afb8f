/*
 * Shared helpers for RecyclerView scroll listeners that slide a view with the scroll, stop its
 * running animations and detect when the list has reached its end. Subclasses provide show and
 * getOffset.
 */
package app.ui;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;

public abstract class BaseScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Moves the view against the scroll delta and keeps translationY between localLimit (zero or
     * below) and 0. With translation -10 and limit -50, a delta of 30 gives -40, a delta of 50
     * gives -60 and is clamped to -50, and a delta of -20 gives 10 and is clamped to 0.
     */
    protected static void clampTranslationY(View view, int delta, int localLimit) {
        float translationY = view.getTranslationY() - delta;
        if (translationY < localLimit) {
            translationY = localLimit;
        } else if (translationY > 0) {
            translationY = 0;
        }
        view.setTranslationY(translationY);
    }

    /**
     * Stops both kinds of animation, the legacy Animation and, from API 14, the
     * ViewPropertyAnimator, so a later translation is not overwritten by one still running.
     */
    protected static void resetViewAnimation(View view) {
        Animation animation = view.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        view.clearAnimation();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            view.animate().cancel();
        }
    }

    /**
     * Returns true only when the last laid-out child is the adapter's last item and its decorated
     * bottom is not below the list's inner bottom edge, which is the bottom minus the bottom
     * padding.
     */
    protected static boolean isAtBottom(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        View lastChild = recyclerView.getChildAt(layoutManager.getChildCount() - 1);
        int lastVisibleItemPosition = recyclerView.getChildPosition(lastChild);
        if (lastVisibleItemPosition != adapter.getItemCount() - 1) {
            return false;
        }

        if (lastVisibleItemPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        int bottom = layoutManager.getDecoratedBottom(lastChild);
        return bottom <= recyclerView.getBottom() - recyclerView.getPaddingBottom();
    }

    public abstract void show();

    public abstract int getOffset();

}
