/*
 * Dialog listener attached by ConfirmDialogHandler that starts HomeActivity from the stored
 * activity whenever any button is pressed.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

/**
 * @see ConfirmDialogHandler#handle(FragmentActivity, WebViewFragment, WebView, String)
 */
final class OpenHomeClickListener implements DialogInterface.OnClickListener {
    private ConfirmDialogHandler owner;
    private FragmentActivity activity;

    /**
     * @see ConfirmDialogHandler#handle(FragmentActivity, WebViewFragment, WebView, String)
     */
    OpenHomeClickListener(ConfirmDialogHandler owner, final FragmentActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.activity;
        Intent intent = new Intent(context, HomeActivity.class);
        // setFlags replaces any existing flags, and this value differs from the one HomeUrlHandler
        // and LaunchOnClickListener set, so going home from this dialog does not start with the
        // same flags.
        intent.setFlags(67108864);
        context.startActivity(intent);
    }
}
