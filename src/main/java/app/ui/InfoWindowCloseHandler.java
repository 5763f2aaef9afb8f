package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.google.android.gms.maps.model.Marker;

/**
 * Runs on the main thread for a marker's info window. A tapped one (InfoWindowClickListener's
 * message) opens the store's detail. After one closed, the locate button is hidden and
 * the selection cleared only if the closed marker still holds the selected shop, so a tap on
 * another marker, whichever callback comes first, keeps the new selection.
 */
final class InfoWindowCloseHandler extends Handler {
    static final int MSG_INFO_WINDOW_CLOSED = 1;

    private ShopLocationMapFragment fragment;

    InfoWindowCloseHandler(ShopLocationMapFragment fragment) {
        // Bound to the main looper, so the fragment's fields and views are touched only on the UI
        // thread, whichever thread posts.
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages without a Marker are ignored, whatever their kind.
        if (!(msg.obj instanceof Marker)) {
            return;
        }
        Marker marker = (Marker) msg.obj;
        // Any what other than MSG_INFO_WINDOW_CLOSED counts as a tap.
        if (msg.what != MSG_INFO_WINDOW_CLOSED) {
            ShopLocationMapFragment.openShopDetail(this.fragment, marker);
            return;
        }
        ShopMarkerInfo info = (ShopMarkerInfo) this.fragment.markerInfoMap.get(marker.getId());
        // Compared by identity, and a marker missing from markerInfoMap leaves the selection
        // untouched.
        if (info != null && info.getShop() == this.fragment.selectedShop) {
            this.fragment.selectedShop = null;
            if (this.fragment.locateButton != null) {
                this.fragment.locateButton.setVisibility(View.GONE);
            }
        }
    }
}
