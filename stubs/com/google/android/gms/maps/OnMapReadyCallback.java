/* Stand-in for the Google Maps ready callback, which no registry serves at a usable version here. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
