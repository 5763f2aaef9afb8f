/*
 * Dialog button listener that, only when Google Play services are available, opens the O2O shop
 * list with the presenter's shop items and the list-type label.
 */
package app.ui;

import android.content.DialogInterface;

import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;

final class PlayServicesClickListener implements DialogInterface.OnClickListener {
    private LocationPresenter owner;

    PlayServicesClickListener(final LocationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // isGooglePlayServicesAvailable returns 0 for success; any other result leaves the click
        // with no effect.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(LocationPresenter.access$3000(this.owner)) == 0) {
            // The new ArrayList is a shallow copy, so later changes to the adapter's list do not
            // reach the opened screen.
            DialogFactory.startO2OShopList(this.owner.getActivity(), new ArrayList<>(this.owner.adapter.items), ShopLocationMapFragment.ShopType.SHOP_TYPE_LIST.label);
        }
    }
}
