/*
 * Dialog click listener that, on each click, starts the intent returned by the holder's presenter
 * from the holder's activity.
 */
package app.ui;

import android.content.DialogInterface;

public final class IntentClickListener implements DialogInterface.OnClickListener {

    private ActivityPresenterHolder holder;

    public IntentClickListener(ActivityPresenterHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        holder.activity.startActivity(holder.presenter.getIntent());
    }
}
