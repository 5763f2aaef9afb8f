/*
 * Ends the back-to-front flip: when the front's closing animation finishes, it reports BACK to the
 * card's rotate listener, if one is set, reaching the card through BackFlipListener and
 * BackClickListener3.
 */
package app.ui;

import android.animation.Animator;

final class BackFlipEndListener implements Animator.AnimatorListener {

    private BackFlipListener flipListener;

    BackFlipEndListener(BackFlipListener paramBackClickListener) {
        flipListener = paramBackClickListener;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The side reported is the one the flip started from, matching the onFlipStart call in
        // BackClickListener3.
        if (flipListener.backClick.card.cardRotateListener != null) {
            flipListener.backClick.card.cardRotateListener.onFlipEnd(MemberCardView.CardSide.BACK);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
