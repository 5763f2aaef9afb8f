/*
 * Location lookup callback for GeofenceService that requests a fresh location update and then
 * connects the API client, whether or not a location was found.
 */
package app.ui;

import android.location.Location;

final class LocationRefreshListener implements LocationHelper.LocationCallback {
    private GeofenceService owner;

    LocationRefreshListener(GeofenceService service) {
        this.owner = service;
    }

    @Override
    public final void onLocationUnavailable() {
        GeofenceService.requestLocationUpdate(owner);
        GeofenceService.connectApiClient(owner);
    }

    @Override
    public final void onLocationFound(Location location) {
        // The found location itself is not passed on, so both outcomes lead to the same steps.
        GeofenceService.requestLocationUpdate(owner);
        GeofenceService.connectApiClient(owner);
    }
}
