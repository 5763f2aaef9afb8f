/* Stand-in for the Google Maps camera update factory, which no registry serves at a usable version here. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        if (position == null) {
            throw new NullPointerException("position == null");
        }
        return new CameraUpdate(position, null);
    }

    /** The padding only matters for a real renderer's zoom, so it is not used here. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        if (bounds == null) {
            throw new NullPointerException("bounds == null");
        }
        return new CameraUpdate(null, bounds);
    }
}
