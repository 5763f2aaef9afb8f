/*
 * Dialog button listener that closes the activity hosting the subscriber's settings fragment,
 * whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissAndFinishListener2 implements DialogInterface.OnClickListener {
    private ApiResponseSubscriber subscriber;

    DismissAndFinishListener2(final ApiResponseSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.subscriber.fragment.getActivity().finish();
    }
}
