package app.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Hands a closed info window to the fragment's handler, which hides the locate button.
 */
final class MarkerInfoWindowCloseListener implements GoogleMap.OnInfoWindowCloseListener {
    private ShopLocationMapFragment fragment;

    MarkerInfoWindowCloseListener(ShopLocationMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInfoWindowClose(Marker marker) {
        InfoWindowCloseHandler handler = this.fragment.infoWindowCloseListener;
        // Handed on as a message rather than acted on here; the marker travels as the message's
        // obj. The handler must already be set.
        handler.sendMessage(handler.obtainMessage(InfoWindowCloseHandler.MSG_INFO_WINDOW_CLOSED, marker));
    }
}
