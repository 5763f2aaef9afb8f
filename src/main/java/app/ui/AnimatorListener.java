package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs after the code field of VerifyFragment has shaken for a rejected code: the field gets the
 * focus back with its text selected, so the user can type the code again.
 */
final class AnimatorListener extends AnimatorListenerAdapter {
    private VerifyFragment fragment;

    AnimatorListener(VerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        AnimationInputLayout codeView = this.fragment.codeView;
        // The field may be gone by the time the animation ends, and then nothing happens.
        if (codeView != null && codeView.editText != null) {
            codeView.editText.requestFocus();
            // With the text selected, the next typed code replaces the rejected one.
            codeView.editText.selectAll();
        }
    }
}
