/*
 * Waits for an animation to finish, then shows an alert with the stored message and two buttons
 * labelled from the parent fragment's string resources, each wired to a listener that holds this
 * object.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEndListener extends AnimatorListenerAdapter {
    final PhoneVerifyFragment parent;
    private String message;

    AnimationEndListener(PhoneVerifyFragment parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The title is passed as an empty string. Each button listener gets this object so it can
        // reach parent and its context.
        InfoModuleHolder.showAlertDialog(parent.context,
                "",
                this.message,
                parent.context.getString(R.string.account_demo_code),
                new PositiveButtonListener(this),
                parent.context.getString(R.string.account_demo_template),
                new RetryDismissListener(this),
                null);
    }
}
