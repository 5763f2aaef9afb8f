package app.ui;

import android.content.DialogInterface;

/**
 * Finishes the activity whichever dialog button is pressed.
 */
public final class FinishActivityListener implements DialogInterface.OnClickListener {


    // region Fields
    private BeaconCouponActivity activity;
    // endregion Fields

    // region Constructor

    FinishActivityListener(BeaconCouponActivity callback) {
        // region Contructor Implementation
        this.activity = callback;
        // endregion Contructor Implementation
    }

    // endregion Constructor

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
