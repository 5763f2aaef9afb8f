package app.ui;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private BeaconCouponActivity activity;

    CloseClickListener(BeaconCouponActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        // Closes the activity on any click; the clicked view is ignored.
        activity.finish();
    }
}
