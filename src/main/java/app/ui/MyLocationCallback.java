/*
 * Handles location results for the shop map. On a fix it stops further updates and places the
 * location marker. Only on the first fix does it run the fragment's location update and mark the
 * fragment initialized.
 */
package app.ui;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;

final class MyLocationCallback implements LocationHelper.LocationCallback {

  private GoogleMap googleMap;
  private MapReadyCallback callback;

  MyLocationCallback(MapReadyCallback callback, GoogleMap googleMap) {
    this.callback = callback;
    this.googleMap = googleMap;
  }

  @Override public final void onLocationFound(Location location) {
    callback.mapFragment.locationHelper.removeLocationUpdates();
    callback.mapFragment.placeMarker(location, googleMap);

    if (!callback.mapFragment.initialized) {
      ShopLocationMapFragment.onLocationUpdated(callback.mapFragment, location, googleMap);
      ShopLocationMapFragment.markInitialized(callback.mapFragment, true);
    }
  }

  @Override public final void onLocationUnavailable() {
  }
}
