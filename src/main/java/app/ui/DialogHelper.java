/*
 * Static builders for AlertDialogs with up to three buttons, plus a small mode holder. Each
 * builder calls show() itself and returns nothing or the shown dialog. showMessageDialog leaves
 * out any part whose text or listener is missing and cannot be cancelled. The three-button and
 * custom-view variants can be dismissed by touching outside the dialog.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogHelper {
    public DialogHelper() {
    }
    /**
     * The dialog has setCancelable(false), so it can only be closed through one of its buttons. If
     * neither button is added, the dialog has no buttons at all.
     */
    public static void showMessageDialog(Context context, String title, String message, String btn1Text, DialogInterface.OnClickListener btn1Listener, String btn2Text, DialogInterface.OnClickListener btn2Listener, DialogInterface.OnCancelListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!StringHelper.isBlank(title)) {
            builder.setTitle(title);
        }
        if (!StringHelper.isBlank(message)) {
            builder.setMessage(message);
        }
        // The positive button depends on its listener, not its text. A blank text gets the default
        // label, and a null listener drops the button.
        if (btn1Listener != null) {
            if (StringHelper.isBlank(btn1Text)) {
                btn1Text = "確認";
            }
            builder.setPositiveButton(btn1Text, btn1Listener);
        }
        // The negative button depends on its text being non-null, not on its listener. An empty
        // string gets the default label, and btn2Listener may be null.
        if (btn2Text != null) {
            if (StringHelper.isBlank(btn2Text)) {
                btn2Text = "取消";
            }
            builder.setNegativeButton(btn2Text, btn2Listener);
        }
        builder.setCancelable(false);
        builder.show();
    }

    public int mode;

    /**
     * Negative modes are clamped to 0, so new DialogHelper(-3) stores 0 and isNone() returns true.
     */
    public DialogHelper(int mode) {
        if (mode < 0) {
            mode = 0;
        }
        this.mode = mode;
    }

    public boolean isNone() {
        return mode == 0;
    }

    public static AlertDialog showThreeButtonDialog(Context context, String message, String posBtnText, ReplaceDialogClickListener posBtnListener, String negBtnText, RemoveDialogClickListener negBtnListener, String neuBtnText, ShowDialogClickListener neuBtnListener, ShowDialogCancelListener threeBtnCancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(posBtnText, posBtnListener)
                .setNegativeButton(negBtnText, negBtnListener)
                .setNeutralButton(neuBtnText, neuBtnListener)
                .setOnCancelListener(threeBtnCancelListener).show();
        // show() has already returned the displayed dialog, so outside-touch cancelling is set on
        // the live dialog after it appears.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public static AlertDialog showCustomViewDialog(Activity activity, View customView, String posBtnText, ConfirmClickListener2 posBtnListener, String negBtnText, CancelClickListener3 negBtnListener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(customView)
                .setCancelable(true)
                .setPositiveButton(posBtnText, posBtnListener)
                .setNegativeButton(negBtnText, negBtnListener).show();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
