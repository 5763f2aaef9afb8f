/*
 * Ends the front-to-back flip: when the back's closing animation finishes, it tells the card's
 * rotate listener, if set, that the flip started from FRONT is complete, reaching the card through
 * FrontFlipListener and FrontClickListener.
 */
package app.ui;

import android.animation.Animator;

final class FrontFlipEndListener implements Animator.AnimatorListener {

    private FrontFlipListener flipListener;

    FrontFlipEndListener(FrontFlipListener paramFrontClickListener) {
        flipListener = paramFrontClickListener;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The null check is needed because setCardRotateListener is optional.
        if (flipListener.frontClick.card.cardRotateListener != null) {
            flipListener.frontClick.card.cardRotateListener.onFlipEnd(MemberCardView.CardSide.FRONT);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
