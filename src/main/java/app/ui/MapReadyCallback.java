/*
 * Once the Google map is ready, registers a location callback. If the fragment has shops, it also
 * sets up the map and controls, places a marker at getLastLocation's result and focuses the
 * selected shop unless that was already done.
 */
package app.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

final class MapReadyCallback implements OnMapReadyCallback {

  final ShopLocationMapFragment mapFragment;

  MapReadyCallback(ShopLocationMapFragment mapFragment) {
    this.mapFragment = mapFragment;
  }

  @Override public final void onMapReady(final GoogleMap googleMap) {
    mapFragment.locationHelper.setCallback(new MyLocationCallback(this, googleMap));

    if (mapFragment.shopList.size() > 0) {
      ShopLocationMapFragment.setUpMap(mapFragment, googleMap);
      ShopLocationMapFragment.addMapControls(mapFragment, googleMap);
      mapFragment.placeMarker(ShopLocationMapFragment.getLastLocation(mapFragment), googleMap);
      if (!mapFragment.focusedOnSelected) mapFragment.focusSelectedShop(googleMap);
    }
  }
}
