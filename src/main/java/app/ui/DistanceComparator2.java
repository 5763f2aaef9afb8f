/*
 * Orders LocationListDataList entries for sorting. Domestic entries come first, and the rest are
 * ordered by straight-line distance from an origin point, computed with Location.distanceBetween.
 * The origin starts at fixed default coordinates set in the static block and can be moved with
 * setOrigin. Each comparison parses both entries' latitude and longitude strings and measures them
 * against the current origin. Each instance holds a mutable origin, so changing it during a sort
 * would make earlier and later comparisons disagree.
 */
package app.ui;

import android.location.Location;

import com.torlanix.data.model.newo2o.LocationListDataList;

import java.util.Comparator;

public final class DistanceComparator2 implements Comparator {
    private Coordinate origin;
    /**
     * Shared default origin that the constructor copies field by field into each instance's own
     * Coordinate, so instances never alias it.
     */
    private static final Coordinate DEFAULT_ORIGIN;

    static final class Coordinate {
        double longitude;
        double latitude;

        private Coordinate() {
        }
    }

    static {
        DEFAULT_ORIGIN = new Coordinate();
        DEFAULT_ORIGIN.latitude = 25.038141d;
        DEFAULT_ORIGIN.longitude = 121.550246d;
    }

    // Domestic locations come first, then locations are ordered by distance from the origin.
    @Override
    public final int compare(Object obj, Object obj2) {
        LocationListDataList locationListDataList = (LocationListDataList) obj;
        LocationListDataList locationListDataList2 = (LocationListDataList) obj2;
        // Only the exact pair 1 against 0 decides the order here; equal flags or any other values
        // fall through to the distance comparison.
        if (locationListDataList.getDomestic() == 1 && locationListDataList2.getDomestic() == 0) {
            return -1;
        }
        if (locationListDataList.getDomestic() == 0 && locationListDataList2.getDomestic() == 1) {
            return 1;
        }
        float[] firstDistances = computeDistance(locationListDataList);
        float[] secondDistances = computeDistance(locationListDataList2);
        boolean isEmpty = firstDistances == null ? true : firstDistances.length == 0;
        boolean isEmpty2 = secondDistances == null ? true : secondDistances.length == 0;
        if (isEmpty && isEmpty2) {
            return 0;
        }
        // Entries without a distance sort before entries that have one.
        if (isEmpty && !isEmpty2) {
            return -1;
        }
        if (!isEmpty && isEmpty2) {
            return 1;
        }
        // Index 0 of the distanceBetween result is the distance in meters; for example 800 against
        // 1200 gives a negative value, so the nearer entry sorts first.
        return Float.compare(firstDistances[0], secondDistances[0]);
    }

    public DistanceComparator2() {
        setOrigin(DEFAULT_ORIGIN.latitude, DEFAULT_ORIGIN.longitude);
    }

    /**
     * After the first call the existing Coordinate is overwritten in place, so each instance
     * creates its origin object only once.
     */
    void setOrigin(double latitude, double longitude) {
        if (this.origin == null) {
            this.origin = new Coordinate();
        }
        this.origin.latitude = latitude;
        this.origin.longitude = longitude;
    }

    private float[] computeDistance(LocationListDataList locationListDataList) {
        // Double.parseDouble throws on null or non-numeric text, so every compared entry needs
        // parseable coordinate strings.
        Double latitude = Double.valueOf(Double.parseDouble(locationListDataList.getLatitude()));
        Double longitude = Double.valueOf(Double.parseDouble(locationListDataList.getLongitude()));
        Double originLatitude = Double.valueOf(this.origin.latitude);
        Double originLongitude = Double.valueOf(this.origin.longitude);
        float[] results = new float[3];
        Location.distanceBetween(latitude.doubleValue(), longitude.doubleValue(), originLatitude.doubleValue(), originLongitude.doubleValue(), results);
        return results;
    }
}
