/*
 * Second half of the front-to-back flip: once the front is edge-on at 90 degrees, it hides the
 * front, shows the back, rotates the back from 270 to 360 degrees, and then attaches
 * FrontFlipEndListener.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.animation.LinearInterpolator;

final class FrontFlipListener implements Animator.AnimatorListener {

    final FrontClickListener frontClick;

    FrontFlipListener(FrontClickListener paramFrontClick) {
        frontClick = paramFrontClick;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator aimator) {
        frontClick.card.frontLayout.setVisibility(View.INVISIBLE);
        frontClick.card.backLayout.setVisibility(View.VISIBLE);
        frontClick.card.backLayout.setCameraDistance(80 * frontClick.card.backLayout.getWidth());
        // 270 is edge-on like 90; ending at 360 rather than 0 turns the back in the same direction
        // as the front and leaves it at the angle from which BackClickListener3 turns it down to
        // 270 on the next tap.
        frontClick.card.backLayout.setRotationY(270);
        frontClick.card.backLayout
                .animate()
                .rotationY(360)
                .setDuration(200)
                .setInterpolator(new LinearInterpolator())
                .setListener(new FrontFlipEndListener(this))
                .start();
    }
        @Override
        public final void onAnimationCancel (Animator animator){

        }

        @Override
        public final void onAnimationRepeat (Animator animator){

        }
    }
