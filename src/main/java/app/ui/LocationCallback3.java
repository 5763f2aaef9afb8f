/*
 * Location callback for LocationPresenter: when no location is available it refreshes again, and
 * once a fix arrives it stops updates and sets up the map UI.
 */
package app.ui;

import android.location.Location;

final class LocationCallback3 implements LocationHelper.LocationCallback {
    private LocationPresenter owner;

    LocationCallback3(final LocationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onLocationUnavailable() {
        this.owner.refreshLocation();
    }

    @Override
    public final void onLocationFound(final Location location) {
        this.owner.locationHelper.removeLocationUpdates();
        owner.setupMapUI();
    }
}
