/*
 * Waits for an animation to end, then shows an alert with the stored message on the phone
 * verification fragment's context.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEndDialog extends AnimatorListenerAdapter {
    private PhoneVerifyFragment fragment;
    private String message;

    AnimationEndDialog(final PhoneVerifyFragment fragment, final String message) {
        super();
        this.fragment = fragment;
        this.message = message;
    }

    @Override public final void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);
        // The title is empty, and the confirm label is paired with a DialogDismissListener2 built
        // from this listener.
        InfoModuleHolder.showAlertDialog(this.fragment.context,
                "", this.message, "確認", new DialogDismissListener2(this), "取消", null, null);
    }
}
