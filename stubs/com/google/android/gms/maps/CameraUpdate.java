/* Stand-in for a Google Maps camera move, which no registry serves at a usable version here: a target position or bounds to centre on. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLngBounds bounds;

    CameraUpdate(CameraPosition position, LatLngBounds bounds) {
        this.position = position;
        this.bounds = bounds;
    }

    /** Bounds keep the current zoom, tilt and bearing and move the target to the bounds' centre. */
    CameraPosition applyTo(CameraPosition current) {
        if (position != null) {
            return position;
        }
        double lat = (bounds.southwest.latitude + bounds.northeast.latitude) / 2;
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        if (west > east) {
            // The bounds cross the 180th meridian.
            east += 360;
        }
        LatLng centre = new LatLng(lat, (west + east) / 2);
        // Google Maps would also change the zoom to fit the bounds; here the zoom stays.
        return new CameraPosition(centre, current.zoom, current.tilt, current.bearing);
    }
}
