package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * After the zoom buttons have faded out they are removed, so they no longer take taps.
 */
final class FadeOutAnimatorListener extends AnimatorListenerAdapter {
    private WebViewActivity.ToolbarHandler handler;
    private boolean cancelled;

    FadeOutAnimatorListener(WebViewActivity.ToolbarHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Recorded because onAnimationEnd also runs after a cancel.
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A fade cancelled by a new fade-in leaves the buttons in place.
        if (!cancelled && handler.fadeTarget != null) {
            // Set to GONE after the fade so the invisible buttons take no taps. A cancelled fade
            // leaves them visible.
            handler.fadeTarget.setVisibility(View.GONE);
        }
    }
}
