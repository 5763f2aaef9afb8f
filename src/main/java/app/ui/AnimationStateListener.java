/*
 * Locks the info basket's layout while an animation runs and, when it ends, applies the final
 * visibility for the direction given at construction. DOWN hides the panel layout, HIDE runs the
 * host's hide-end handling and then shows the detail layout, and any other direction only
 * re-enables the basket.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class AnimationStateListener extends AnimatorListenerAdapter {
    private InfoBasketView host;
    /**
     * This holds an InfoBasketView.AnimateDirection constant fixed at construction and is read
     * only when the animation ends.
     */
    private int targetState;

    AnimationStateListener(final InfoBasketView host, int state) {
        this.host = host;
        this.targetState = state;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.host.basketLayout.setEnabled(false);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.host.basketLayout.setEnabled(true);
        switch (this.targetState) {
            case InfoBasketView.AnimateDirection.DOWN:
                // INVISIBLE keeps the panel's layout space, so the views around it do not shift
                // after it slides down.
                this.host.panelLayout.setVisibility(View.INVISIBLE);
                return;
            case InfoBasketView.AnimateDirection.HIDE:
                this.host.onHideAnimationEnd();
                this.host.detailLayout.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
