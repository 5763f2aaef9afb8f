/*
 * Runs on the UI thread with one ranging batch and turns a close beacon into a member request. It
 * reads the member code that the fragment shows in its header label, sends it with the beacon's
 * identifiers, and stops ranging after each request.
 */
package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.Collection;

import org.altbeacon.beacon.Beacon;

/**
 * Sends a member request for each matching beacon, then stops ranging. Only the UUID shown here
 * counts, and only at Immediate or Near proximity.
 */
final class BeaconScanRunnable implements Runnable
{
    final BeaconRangeNotifier listener;
    private Collection beacons;

    BeaconScanRunnable(BeaconRangeNotifier listener, Collection beacons)
    {
        this.listener = listener;
        this.beacons = beacons;
    }

    @Override
    public final void run()
    {
        if (beacons.size() > 0) {

            for (Object object : beacons) {
                Beacon beacon = Beacon.class.cast(object);

                // The UUID is upper-cased so that it can be compared with the upper-case constant
                // below.
                String uuid = String.valueOf(beacon.getId1()).toUpperCase();
                String majorId = String.valueOf(beacon.getId2());
                String minorId = String.valueOf(beacon.getId3());
                String locationId = String.valueOf(beacon.getId3());

                // This is whatever text the header label holds at scan time; MemberInfoSubscriber
                // writes the member code there on a successful member lookup.
                String memberCode = listener.fragment.headerLabel.getText().toString();

                if (uuid.equals("0B50238D-D3EF-4586-B3A0-12B31B3B3077") &&
                        (ProximityPattern.describeDistance(beacon.getDistance()).equals(RewardLocationFragment.Proximity.Immediate.name()) ||
                                ProximityPattern.describeDistance(beacon.getDistance()).equals(RewardLocationFragment.Proximity.Near.name()))) {

                    listener.fragment.addSubscription(TorlaNixApiClient.addLocationMemberRequest(
                            uuid, majorId, minorId, locationId,
                            memberCode, "LocationRewardPoint", 0, 0)
                            .subscribe(new BeaconInfoSubscriber(this)));
                    // The loop keeps going after stopRanging, so several matching beacons in the
                    // same batch each send a request.
                    listener.fragment.stopRanging();
                }
            }
        }
    }
}
