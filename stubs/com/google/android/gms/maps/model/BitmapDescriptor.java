/* Stand-in for the Google Maps marker image handle, which no registry serves at a usable version here: only names its resource. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
