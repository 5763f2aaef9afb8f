/*
 * Forwards each beacon ranging result to the coupon activity's UI thread.
 */
package app.ui;

import java.util.Collection;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

final class BeaconRangeNotifier2 implements RangeNotifier {
    final BeaconCouponActivity activity;

    BeaconRangeNotifier2(BeaconCouponActivity activity){
        this.activity = activity;
    }

    @Override
    public final void didRangeBeaconsInRegion(Collection<Beacon> list, Region paramRegion) {
        // BeaconRangeNotifier2 gives BeaconCouponRedeemTask itself and the ranged beacons, and
        // runOnUiThread runs the task on the main thread.
        this.activity.runOnUiThread(new BeaconCouponRedeemTask(this, list));
    }
}
