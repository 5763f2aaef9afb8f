/*
 * Wraps a custom message layout whose title and message TextViews are public for callers to fill,
 * then shows it through DialogHelper with two labeled buttons; the first runs callback.onConfirm
 * and the second does nothing.
 */
package app.ui;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public final class RewardDialog {

    public static interface Callback {
        void onConfirm();
    }

    /**
     * Must be set before the first button is tapped, since ConfirmClickListener2 calls it without
     * a null check.
     */
    public Callback callback;

    private View view;

    public TextView titleView;
    public TextView messageView;

    private Activity activity;

    public RewardDialog(FragmentActivity activity) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.action_dialog_message, null);
        titleView = (TextView) view.findViewById(R.id.msg_title);
        messageView = (TextView) view.findViewById(R.id.msg_content);
    }

    public final void show() {
        DialogHelper.showCustomViewDialog(
                activity,
                view,
                "馬上領取",
                new ConfirmClickListener2(this),
                "先逛逛",
                new CancelClickListener3(this)
        );
    }
}
