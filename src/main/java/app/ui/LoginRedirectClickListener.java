/*
 * Dialog listener that opens HomeActivity from the fragment owned by the given subscriber.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class LoginRedirectClickListener implements DialogInterface.OnClickListener {
    private ShoppingCartActionSubscriber owner;

    LoginRedirectClickListener(ShoppingCartActionSubscriber subscriber) {
        this.owner = subscriber;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Context activity = this.owner.fragment.getActivity();
        Intent intent = new Intent(activity, HomeActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing HomeActivity in the task is
        // brought forward and the activities above it are finished.
        intent.setFlags(67108864);
        activity.startActivity(intent);
    }
}
