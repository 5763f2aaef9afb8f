/*
 * Long-press handler for the beacon coupon screen. It stops scanning, shows the confirm dialog,
 * and returns true so the long press is consumed.
 */
package app.ui;

import android.view.View;

final class LongClickListener2 implements View.OnLongClickListener {
    private BeaconCouponActivity owner;

    LongClickListener2(BeaconCouponActivity beaconCouponActivity) {
        owner = beaconCouponActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        BeaconCouponActivity.stopScan(owner);
        BeaconCouponActivity.showConfirmDialog(owner);
        return true;
    }
}
