/*
 * Sets the handler's fadeTarget to VISIBLE as the fade-in begins, undoing the GONE that
 * FadeOutAnimatorListener sets after a fade-out; a null target is skipped.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes the zoom buttons visible again as their fade-in starts.
 */
final class FadeInAnimatorListener extends AnimatorListenerAdapter {
    private WebViewActivity.ToolbarHandler handler;

    FadeInAnimatorListener(WebViewActivity.ToolbarHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (handler.fadeTarget != null) {
            handler.fadeTarget.setVisibility(View.VISIBLE);
        }
    }
}
