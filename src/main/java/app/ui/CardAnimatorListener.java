/*
 * Drives InfoBasketView's show and hide animations. It disables basketLayout while an animation
 * runs and enables it again at the end. A show animation notifies the presenter's listener as it
 * starts, and a hide animation hands back to the presenter once it finishes.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class CardAnimatorListener extends AnimatorListenerAdapter {
    private InfoBasketView presenter;
    private int animationType;

    /**
     * type is one of the InfoBasketView.AnimateDirection values.
     */
    CardAnimatorListener(InfoBasketView infoBasketView, int type) {
        this.presenter = infoBasketView;
        this.animationType = type;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The layout is disabled while the animation runs so it ignores input, and onAnimationEnd
        // turns it back on for every type.
        presenter.basketLayout.setEnabled(false);

        switch (animationType) {
            case InfoBasketView.AnimateDirection.SHOW:
                presenter.listener.onBasketShown();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        presenter.basketLayout.setEnabled(true);
        switch (animationType) {
            case InfoBasketView.AnimateDirection.HIDE:
                presenter.onHideAnimationEnd();
                break;
            default:
                break;
        }
    }
}
