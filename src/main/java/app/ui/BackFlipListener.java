/*
 * Second half of the back-to-front flip, run once the back layout has turned edge-on: it swaps
 * which layout is visible, rotates the front from 90 degrees back to 0, and attaches
 * BackFlipEndListener for the end notification.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.animation.LinearInterpolator;

final class BackFlipListener implements Animator.AnimatorListener {

    final BackClickListener3 backClick;

    BackFlipListener(BackClickListener3 paramBackClickListener) {
        backClick = paramBackClickListener;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Visibility is swapped at the edge-on moment, when neither side shows a face, so the
        // switch is not seen.
        backClick.card.backLayout.setVisibility(View.INVISIBLE);
        backClick.card.frontLayout.setVisibility(View.VISIBLE);
        backClick.card.frontLayout.setCameraDistance(80 * backClick.card.frontLayout.getWidth());
        // Starting the front at 90 makes it continue the turn from edge-on; it reaches 0, its
        // resting angle, 200 ms later.
        backClick.card.frontLayout.setRotationY(90);
        backClick.card.frontLayout.animate()
                .rotationY(0)
                .setDuration(200)
                .setInterpolator(new LinearInterpolator())
                .setListener(new BackFlipEndListener(this))
                .start();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
