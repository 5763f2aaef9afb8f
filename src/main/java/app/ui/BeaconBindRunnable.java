/*
 * Runs on the UI thread with one batch of ranged beacons. A beacon matches when its uppercased ID
 * equals a fixed UUID and it is classed as Immediate or Near. For each match it sends a
 * "BindMember" location request for the member code shown in the fragment title, then stops
 * ranging.
 */
package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.Collection;
import java.util.Iterator;

import org.altbeacon.beacon.Beacon;

final class BeaconBindRunnable implements Runnable {

	final BeaconRangeNotifier3 notifier;
	private Collection beacons;

	BeaconBindRunnable(BeaconRangeNotifier3 notifier, Collection collection) {
		this.notifier = notifier;
		this.beacons = collection;
	}

	@Override
	public final void run() {
		// An empty batch does nothing. Otherwise the loop visits every beacon, so two matching
		// beacons in one batch each send a request.
		if (this.beacons.size() > 0) {
			Iterator beaconsIterator = this.beacons.iterator();
			while (beaconsIterator.hasNext()) {
				Beacon mBeacon = (Beacon) beaconsIterator.next();
				String uuid = String.valueOf(mBeacon.getId1()).toUpperCase();
				String major = String.valueOf(mBeacon.getId2());
				String minor = String.valueOf(mBeacon.getId3());
				// The minor is sent as the location id.
				String locationId = String.valueOf(mBeacon.getId3());
				// Reads the member ID from the title view, which MemberInfoSubscriber3 fills with
				// the member code.
				String hostMemberID = this.notifier.fragment.titleText.getText().toString();

				// The ID is uppercased first, so a match does not depend on how the beacon reports
				// letter case. The distance is mapped to a proximity name and must equal Immediate
				// or Near.
				if (uuid.equals("0B50238D-D3EF-4586-B3A0-12B31B3B3077")
						&& (ProximityPattern.describeDistance(mBeacon.getDistance()).equals(BeaconRangingFragment.Proximity.Immediate.name())
						|| ProximityPattern.describeDistance(mBeacon.getDistance()).equals(BeaconRangingFragment.Proximity.Near.name()))) {
					this.notifier.fragment.addSubscription(TorlaNixApiClient
							.addLocationMemberRequest(uuid, major, minor, locationId, hostMemberID,
							"BindMember", 0, 0)
							.subscribe(new BeaconInfoSubscriber3(this)));
					// Ranging stops right after the request is queued, but the rest of the current
					// batch is still iterated.
					BeaconRangingFragment.stopBeaconRanging(this.notifier.fragment);
				}
			}
		}
	}
}
