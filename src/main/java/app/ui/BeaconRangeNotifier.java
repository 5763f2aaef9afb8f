/*
 * Receives each batch of ranged beacons from the beacon library and passes it to a
 * BeaconScanRunnable on the UI thread, because that runnable reads and changes the fragment's
 * views.
 */
package app.ui;

import java.util.Collection;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

final class BeaconRangeNotifier implements RangeNotifier
{
    final RewardLocationFragment fragment;

    BeaconRangeNotifier(RewardLocationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void didRangeBeaconsInRegion(Collection<Beacon> collection, Region region)
    {
        // A null activity means the fragment is detached, and the batch is dropped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new BeaconScanRunnable(this, collection));
        }
    }
}
