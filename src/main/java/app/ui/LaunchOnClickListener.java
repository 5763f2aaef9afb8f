/*
 * Dialog listener attached by ErrorMessageHandler that starts HomeActivity with the same flags as
 * HomeUrlHandler.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

final class LaunchOnClickListener implements DialogInterface.OnClickListener {
    private ErrorMessageHandler owner;
    private FragmentActivity activity;

    LaunchOnClickListener(ErrorMessageHandler owner, final FragmentActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(this.activity, HomeActivity.class);
        intent.setFlags(335544320);
        this.activity.startActivity(intent);
    }
}
