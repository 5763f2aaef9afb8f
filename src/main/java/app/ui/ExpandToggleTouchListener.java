package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ExpandToggleTouchListener implements View.OnTouchListener {
    private HeaderHelper state;

    public ExpandToggleTouchListener(HeaderHelper headerHelper) {
        this.state = headerHelper;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Visibility 0 is VISIBLE; collapsing happens only when the content is shown and the
        // sliding panel is open.
        if (this.state.contentView.getVisibility() == 0 && this.state.slidingPanel.isOpen) {
            this.state.toggleButton.toggle();
            this.state.slidingPanel.setIsHandle(false);
            this.state.resetState();
            // Visibility 8 is GONE, so the panel also stops taking layout space.
            this.state.slidingPanel.setVisibility(8);
        }
        return true;
    }
}
