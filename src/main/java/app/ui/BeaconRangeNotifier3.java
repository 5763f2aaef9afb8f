/*
 * Receives beacon ranging results and hands them to BeaconBindRunnable on the fragment's UI
 * thread. Results are dropped while the fragment has no activity.
 */
package app.ui;

import java.util.Collection;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

final class BeaconRangeNotifier3 implements RangeNotifier {

	final BeaconRangingFragment fragment;

	BeaconRangeNotifier3(BeaconRangingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void didRangeBeaconsInRegion(final Collection<Beacon> beacons, Region region) {
		// The callback can arrive after the fragment is detached. Without this check,
		// runOnUiThread would be called on a null activity.
		if (this.fragment.getActivity() != null) {
			this.fragment.getActivity().runOnUiThread(new BeaconBindRunnable(this, beacons));
		}
	}
}
