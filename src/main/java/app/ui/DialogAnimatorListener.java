/*
 * Animator listener that keeps a LoginRetryClickListener but overrides no callback, so it ignores
 * every animation event.
 */
package app.ui;

import android.animation.AnimatorListenerAdapter;

final class DialogAnimatorListener extends AnimatorListenerAdapter {
    private LoginRetryClickListener loginRetryClickListener;

    DialogAnimatorListener(LoginRetryClickListener fragment) {
        this.loginRetryClickListener = fragment;
    }
}
