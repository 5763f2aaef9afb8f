package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Scroll listener that slides a header view up with the list and back down when scrolling back,
 * then settles it fully shown or fully hidden when the list stops. topOffset is the header height
 * and bottomOffset the extra space under it (for example a shadow); together they are the space the
 * list must leave above its first row.
 */
public final class SpacingHelper extends BaseScrollListener {

    private final View header;
    public int topOffset;
    public int bottomOffset;

    public SpacingHelper(View header, int topOffset, int bottomOffset) {
        this.header = header;
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
    }

    @Override
    public int getOffset() {
        // For example, a 56 px header with a 4 px shadow gives 60, the furthest the header can
        // slide up.
        return topOffset + bottomOffset;
    }

    @Override
    public void show() {
        // Any running animation is stopped first, so it cannot move the header away from 0 after
        // this reset.
        resetViewAnimation(header);
        header.setTranslationY(0);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Each scroll step moves the header by dy, bounded by -getOffset() (fully hidden) and 0.
        clampTranslationY(header, dy, -getOffset());
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            float translation = header.getTranslationY();
            // Already fully shown or fully hidden, so there is nothing to settle.
            if (translation == 0 || translation == -getOffset()) {
                return;
            }
            // Less than half hidden snaps back into view, otherwise the header hides completely.
            if (Math.abs(translation) <= getOffset() / 2 || isAtBottom(recyclerView)) {
                // With an offset of 60, a header at -30 shows again and one at -31 hides. At the
                // bottom of the list it always comes back.
                header.animate().translationY(0).setDuration(300L).start();
            } else {
                header.animate().translationY(-getOffset()).setDuration(300L).start();
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // A new drag stops a settle animation still running, so scrolling moves the header
            // from where it is.
            resetViewAnimation(header);
        }
    }
}
