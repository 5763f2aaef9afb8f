/*
 * Disables the host's basket layout while an animator runs, so it takes no input mid-animation,
 * then re-enables it at the end and runs the host's hide-end handling.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEnableListener extends AnimatorListenerAdapter {
    private InfoBasketView host;

    AnimationEnableListener(final InfoBasketView host) {
        this.host = host;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        super.onAnimationStart(animation);
        this.host.basketLayout.setEnabled(false);
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);
        this.host.basketLayout.setEnabled(true);
        // This runs after the layout is re-enabled, so the host's handler sees the basket in its
        // enabled state.
        this.host.onHideAnimationEnd();
    }
}
