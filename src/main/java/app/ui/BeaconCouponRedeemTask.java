/*
 * Runnable that walks a batch of ranged beacons and reacts only to a beacon whose upper-cased
 * first identifier equals one fixed UUID and whose distance is described as Immediate or Near. For
 * such a beacon it sends a "CouponRedeem" location-member request with the beacon identifiers, the
 * activity's left label text and its coupon ids. The response goes to a BeaconInfoSubscriber2
 * built on this task, and the subscription is handed to the activity. Ranging is then stopped
 * through BeaconCouponActivity.
 */
package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.Collection;

import org.altbeacon.beacon.Beacon;

final class BeaconCouponRedeemTask implements Runnable {

    final BeaconRangeNotifier2 owner;
    /**
     * Raw collection; each element is cast to Beacon in run().
     */
    private Collection beacons;

    BeaconCouponRedeemTask(BeaconRangeNotifier2 mr, Collection c) {
        this.owner = mr;
        this.beacons = c;
    }

    @Override
    public final void run() {
        // An empty batch does nothing.
        if (this.beacons.size() > 0) {
            for (Object b : this.beacons) {
                Beacon beacon = (Beacon) b;

                // Upper-cased because the comparison below is against an upper-case constant with
                // case-sensitive equals.
                String uuid = String.valueOf(beacon.getId1()).toUpperCase();
                String major = String.valueOf(beacon.getId2()); // major
                String minor = String.valueOf(beacon.getId3()); // minor
                String locationId = String.valueOf(beacon.getId3());
                // The text currently shown in the activity's left label is sent as the request
                // suffix.
                String suffix = this.owner.activity.leftLabel.getText().toString();
                int couponId = this.owner.activity.couponId;
                int couponUserId = this.owner.activity.couponUserId;
                // check uuid is match i'm looking for
                if (uuid.equals("0B50238D-D3EF-4586-B3A0-12B31B3B3077") &&
                        (ProximityPattern.describeDistance(beacon.getDistance()).equals(BeaconCouponActivity.BeaconProximity.Immediate.name())
                                || ProximityPattern.describeDistance(beacon.getDistance()).equals(BeaconCouponActivity.BeaconProximity.Near.name()))) {
                    // The subscription is registered with the activity, and the request carries
                    // the activity's couponId and couponUserId fields as they are at this moment.
                    this.owner.activity.addSubscription(TorlaNixApiClient.addLocationMemberRequest(
                            uuid,
                            major,
                            minor,
                            locationId,
                            suffix,
                            "CouponRedeem",
                            this.owner.activity.couponId,
                            this.owner.activity.couponUserId)
                            .subscribe(new BeaconInfoSubscriber2(this)));
                    // Ranging is stopped after the request is sent, but the loop still goes on
                    // through the rest of this batch.
                    BeaconCouponActivity.stopRanging(this.owner.activity);
                }
            }
        }
    }
}
