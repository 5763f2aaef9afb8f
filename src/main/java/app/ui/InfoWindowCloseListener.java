/*
 * When a map info window closes, hides the fragment's locate button and makes it unclickable,
 * undoing what MarkerClickListener enabled.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class InfoWindowCloseListener implements GoogleMap.OnInfoWindowCloseListener {

  private ShopLocationMapFragment mapFragment;

  InfoWindowCloseListener(ShopLocationMapFragment mapFragment) {
    this.mapFragment = mapFragment;
  }

  @Override public final void onInfoWindowClose(Marker marker) {
    // INVISIBLE keeps the button's layout space, so surrounding views do not shift.
    mapFragment.locateButton.setVisibility(View.INVISIBLE);
    mapFragment.locateButton.setClickable(false);
  }
}
