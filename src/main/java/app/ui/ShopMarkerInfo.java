/*
 * Keeps a marker and its store side by side, both set once at construction, so a tapped marker can
 * be traced back to its store.
 */
package app.ui;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.torlanix.data.model.newo2o.LocationListDataList;

/**
 * A map marker together with the store it stands for.
 */
final class ShopMarkerInfo {
    private final Marker marker;
    private final LocationListDataList shop;

    ShopMarkerInfo(Marker marker, LocationListDataList shop) {
        this.marker = marker;
        this.shop = shop;
    }

    public final Marker getMarker() {
        return marker;
    }

    public final LocationListDataList getShop() {
        return shop;
    }

    /**
     * Read from the marker on each call rather than stored here.
     */
    public final LatLng getPosition() {
        return marker.getPosition();
    }
}
