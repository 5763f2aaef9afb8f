/*
 * Button listener that animates the map to a rectangle containing both the selected shop and the
 * last known device location, with 50 pixels of padding. When no shop is selected it picks the
 * first shop in the list and stores it on the fragment, so later clicks reuse that choice.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

final class ZoomToBoundsClickListener implements View.OnClickListener
{
	private GoogleMap map;
	private ShopLocationMapFragment shopMap;

	ZoomToBoundsClickListener(ShopLocationMapFragment fragment, GoogleMap map) {
		this.shopMap = fragment;
		this.map = map;
	}

	public final void onClick(View view)
	{
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        if (shopMap.selectedShop == null) {
            shopMap.selectedShop = shopMap.shopList.get(0);
        }
        // Shop coordinates are strings parsed with Double.parseDouble, so the chosen shop needs
        // numeric latitude and longitude.
        boundsBuilder.include(new LatLng(Double.parseDouble(shopMap.selectedShop.getLatitude()), Double.parseDouble(shopMap.selectedShop.getLongitude())));
        // Without a fix yet, this is LocationHelper's default point.
        boundsBuilder.include(new LatLng(shopMap.locationHelper.getLastLocation().getLatitude(), shopMap.locationHelper.getLastLocation().getLongitude()));
        // Built from just these two points, the bounds are the smallest rectangle covering both,
        // so the shop and the device location are both on screen after the animation.
        LatLngBounds bounds = boundsBuilder.build();
        this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }
}
