/*
 * When the animation ends, shows an alert with the message given at construction. Its positive
 * button runs DismissClickListener4 and its negative button has no listener.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class MessageDialogListener extends AnimatorListenerAdapter {
    private LoginFragment3 owner;
    private String message;

    MessageDialogListener(LoginFragment3 owner, String message){
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        InfoModuleHolder.showAlertDialog(owner.activity, "", message, "確認", new DismissClickListener4(this), "取消", null, null);
    }
}
