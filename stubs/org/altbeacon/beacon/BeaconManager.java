/*
 * Stand-in for the AltBeacon manager, which no registry serves here: there is no radio, so it
 * ranges no beacons unless placeBeacon has put one in place; a placed beacon is handed to the range
 * notifier when ranging next starts in a region that matches it.
 */
package org.altbeacon.beacon;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BeaconManager {
    private static BeaconManager instance;
    private static final List<Beacon> placedBeacons = new ArrayList<>();

    private final List<BeaconParser> beaconParsers = new ArrayList<>();
    private long backgroundBetweenScanPeriod;
    private RangeNotifier rangeNotifier;

    private BeaconManager() {
    }

    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        if (instance == null) {
            instance = new BeaconManager();
        }
        return instance;
    }

    /** Puts a beacon in range; it is delivered on the next ranging start whose region matches it. */
    public static void placeBeacon(Beacon beacon) {
        synchronized (placedBeacons) {
            placedBeacons.add(beacon);
        }
    }

    public List<BeaconParser> getBeaconParsers() {
        return beaconParsers;
    }

    public void setBackgroundBetweenScanPeriod(long period) {
        this.backgroundBetweenScanPeriod = period;
    }

    /** Bluetooth LE is taken to be present and on. */
    public boolean checkAvailability() {
        return true;
    }

    public void bind(BeaconConsumer consumer) {
        consumer.onBeaconServiceConnect();
    }

    public void unbind(BeaconConsumer consumer) {
    }

    public void setRangeNotifier(RangeNotifier notifier) {
        this.rangeNotifier = notifier;
    }

    public void startRangingBeaconsInRegion(Region region) throws RemoteException {
        RangeNotifier notifier = rangeNotifier;
        if (notifier == null) {
            return;
        }
        List<Beacon> found = new ArrayList<>();
        synchronized (placedBeacons) {
            Iterator<Beacon> it = placedBeacons.iterator();
            while (it.hasNext()) {
                Beacon beacon = it.next();
                if (region.matches(beacon)) {
                    found.add(beacon);
                    it.remove();
                }
            }
        }
        if (!found.isEmpty()) {
            notifier.didRangeBeaconsInRegion(found, region);
        }
    }

    public void stopRangingBeaconsInRegion(Region region) throws RemoteException {
    }
}
