/*
 * Ends the welcome subscriber's activity when the dialog button is pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishActivityClickListener3 implements DialogInterface.OnClickListener {
    private WelcomeSubscriber owner;

    FinishActivityClickListener3(WelcomeSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.activity.finish();
    }
}
