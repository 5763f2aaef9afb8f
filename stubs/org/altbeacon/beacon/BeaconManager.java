/*
 * Stand-in for the AltBeacon manager, which no registry serves here: there is no radio, so it
 * ranges no beacons unless placeBeacon has put one in place; while a region is ranged, the range
 * notifier is told the placed beacons it matches once a scan period, as a device's scan cycles do.
 */
package org.altbeacon.beacon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class BeaconManager {
    private static BeaconManager instance;
    private static final List<Beacon> placedBeacons = new ArrayList<>();
    /** A device's default foreground scan period, in milliseconds. */
    private static final long SCAN_PERIOD = 1100;

    private final List<BeaconParser> beaconParsers = new ArrayList<>();
    private long backgroundBetweenScanPeriod;
    private RangeNotifier rangeNotifier;
    /** Regions being ranged. */
    private final List<Region> rangedRegions = new ArrayList<>();

    private BeaconManager() {
    }

    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        if (instance == null) {
            instance = new BeaconManager();
        }
        return instance;
    }

    /** Puts a beacon in range: ranging reports it from the next scan cycle on. */
    public static void placeBeacon(Beacon beacon) {
        synchronized (placedBeacons) {
            placedBeacons.add(beacon);
        }
    }

    /** Takes every placed beacon out of range again. */
    public static void removeBeacons() {
        synchronized (placedBeacons) {
            placedBeacons.clear();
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
        // Called at once here; AltBeacon calls it later, once its scanning service has bound.
        consumer.onBeaconServiceConnect();
    }

    public void unbind(BeaconConsumer consumer) {
    }

    public void setRangeNotifier(RangeNotifier notifier) {
        this.rangeNotifier = notifier;
    }

    /**
     * As a device's scan cycles do, reports the placed beacons that the region matches (maybe none)
     * once a scan period, from a scan period after ranging starts until it stops.
     */
    public void startRangingBeaconsInRegion(final Region region) throws RemoteException {
        final RangeNotifier notifier = rangeNotifier;
        // With no notifier yet, the region is never ranged here, even after one is set; AltBeacon
        // still ranges it.
        if (notifier == null) {
            return;
        }
        rangedRegions.add(region);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!rangedRegions.contains(region)) {
                    return;
                }
                List<Beacon> found = new ArrayList<>();
                synchronized (placedBeacons) {
                    for (Beacon beacon : placedBeacons) {
                        if (region.matches(beacon)) {
                            found.add(beacon);
                        }
                    }
                }
                notifier.didRangeBeaconsInRegion(found, region);
                handler.postDelayed(this, SCAN_PERIOD);
            }
        }, SCAN_PERIOD);
    }

    public void stopRangingBeaconsInRegion(Region region) throws RemoteException {
        rangedRegions.remove(region);
    }
}
