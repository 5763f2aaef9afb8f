/*
 * Sorts geo models nearest-first by the distance from each model's coordinates to the device's
 * last known location. The origin is read once, when the comparator is created, and later location
 * changes are not seen. Each comparison parses the latitude and longitude strings again.
 */
package app.ui;

import android.location.Location;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;

import java.util.Comparator;

public final class DistanceComparator implements Comparator<O2OLBSGeoModel> {

    private Location origin = LocationHelper.getInstance(ShopApplication.getInstance()).getLastLocation();

    @Override
    public final int compare(O2OLBSGeoModel lhs, O2OLBSGeoModel rhs) {
        // This method not checking if the contents being compared are valid
        double lhsLatitude = Double.parseDouble(lhs.getLatitude());
        double lhsLongitude = Double.parseDouble(lhs.getLongitude());
        Location lhsLocation = new Location("gps");
        lhsLocation.setLatitude(lhsLatitude);
        lhsLocation.setLongitude(lhsLongitude);

        double rhsLatitude = Double.parseDouble(rhs.getLatitude());
        double rhsLongitude = Double.parseDouble(rhs.getLongitude());
        Location rhsLocation = new Location("gps");
        rhsLocation.setLatitude(rhsLatitude);
        rhsLocation.setLongitude(rhsLongitude);

        float[] result1 = computeDistance(lhsLocation, this.origin);
        float[] result2 = computeDistance(rhsLocation, this.origin);

        // Only results[0], the distance in metres, is compared. For example, 120 m against 350 m
        // returns -1, so lhs sorts first; equal distances return 0.
        if (result1[0] < result2[0]) {
            return -1;
        } else if (result1[0] > result2[0]) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * The distance goes into a one-element array, so Location.distanceBetween fills in only the
     * distance and no bearings.
     */
    private static float[] computeDistance(Location l1, Location l2) {
        Double long1  = l1.getLatitude();
        Double lang1 = l1.getLongitude();

        Double long2 = l2.getLatitude();
        Double lang2 = l2.getLongitude();
        float[] results = new float[1];
        Location.distanceBetween(long1, lang1, long2, lang2, results);
        return results;
    }
}
