package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Slides a header up with the list as it scrolls down and back as it scrolls up. When scrolling
 * stops, a header hidden by less than half springs back, otherwise it hides fully.
 */
public final class HeaderScrollListener extends BaseScrollListener {
    private final View header;
    private final int headerHeight;
    private final int extraOffset;

    public HeaderScrollListener(View header, int headerHeight, int extraOffset) {
        this.header = header;
        this.headerHeight = headerHeight;
        this.extraOffset = extraOffset;
    }

    @Override
    public int getOffset() {
        return headerHeight + extraOffset;
    }

    @Override
    public void show() {
        resetViewAnimation(header);
        header.setTranslationY(0);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        clampTranslationY(header, dy, -headerHeight);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            float hidden = -header.getTranslationY();
            if (hidden == 0 || hidden == headerHeight) {
                return;
            }
            float target = hidden <= headerHeight / 2f ? 0 : -headerHeight;
            header.animate().translationY(target).setDuration(300L).start();
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            resetViewAnimation(header);
        }
    }
}
