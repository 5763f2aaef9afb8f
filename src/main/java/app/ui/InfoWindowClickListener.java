/*
 * When an info window is tapped on a list-type shop map, wraps the marker in a Message and sends
 * it to the fragment's infoWindowCloseListener. Other shop types ignore the tap.
 */
package app.ui;

import android.os.Message;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

  private ShopLocationMapFragment mapFragment;

  InfoWindowClickListener(ShopLocationMapFragment mapFragment) {
    this.mapFragment = mapFragment;
  }

  @Override public final void onInfoWindowClick(Marker marker) {
    if (mapFragment.shopType == ShopLocationMapFragment.ShopType.SHOP_TYPE_LIST) {
      // Message.obtain takes a Message from the global pool instead of allocating a new one.
      Message message = Message.obtain();
      message.obj = marker;

      mapFragment.infoWindowCloseListener.sendMessage(message);
    }
  }
}
