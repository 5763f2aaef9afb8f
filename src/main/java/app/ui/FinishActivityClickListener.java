/*
 * A dialog button handler that calls finish on the observer's fragment for any button pressed,
 * whichever button it is.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    private ActivityDetailObserver observer;

    FinishActivityClickListener(ActivityDetailObserver observer){
        this.observer = observer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        this.observer.fragment.finish();
    }
}
