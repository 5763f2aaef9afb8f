/*
 * Dialog button handler that returns to HomeActivity. FLAG_ACTIVITY_CLEAR_TOP finishes any
 * activities above an existing HomeActivity in the task instead of stacking a new copy on top. It
 * uses the subscriber's outer context to start it.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Listener that opens the home activity, clearing the activities above it.
 *
 */
public final class ClearTopClickListener implements DialogInterface.OnClickListener {

    private PromotionDetailSubscriber2 subscriber;

    ClearTopClickListener(PromotionDetailSubscriber2 subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = subscriber.outer;
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
