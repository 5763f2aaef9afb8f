package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Disables the basket while an animation runs and re-enables it at the end; the end action depends
 * on the state passed in.
 */
final class AnimationStateListener extends AnimatorListenerAdapter {
    private InfoBasketView host;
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
        // The state is 1-based, so it is shifted by one to index the switch map; a state of 0
        // would index out of bounds.
        switch (AnimationStateSwitchMap.stateMap[this.targetState - 1]) {
            case 2:
                this.host.panelLayout.setVisibility(View.INVISIBLE);
                return;
            case 4:
                this.host.updatePanel(false);
                this.host.detailLayout.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
