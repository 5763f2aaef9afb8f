/*
 * On a marker tap, looks up the marker's ShopMarkerInfo by marker id, stores its shop as the
 * fragment's selected shop and shows the locate button.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.Map;

final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

  private ShopLocationMapFragment mapFragment;

  MarkerClickListener(ShopLocationMapFragment mapFragment) {
    this.mapFragment = mapFragment;
  }

  @Override public final boolean onMarkerClick(Marker marker) {
    // Clickable is set for any marker, but the button becomes visible only when ShopMarkerInfo exists.
    mapFragment.locateButton.setClickable(true);
    Map<String, ShopMarkerInfo> markerInfoMap = ShopLocationMapFragment.getMarkerInfoMap(mapFragment);
    ShopMarkerInfo markerInfo = markerInfoMap.get(marker.getId());
    if (markerInfo != null) {
      mapFragment.selectedShop = markerInfo.getShop();
      mapFragment.locateButton.setVisibility(View.VISIBLE);
    }
    // Returning false lets the map run its default marker behaviour: it centres the camera on the
    // marker and opens the info window.
    return false;
  }
}
