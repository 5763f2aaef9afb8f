package app.ui;

import android.content.DialogInterface;

import com.google.android.gms.common.GoogleApiAvailability;

final class PlayServicesClickListener implements DialogInterface.OnClickListener {
    private LocationPresenter owner;

    PlayServicesClickListener(final LocationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(LocationPresenter.access$3000(this.owner)) == 0) {
            DialogFactory.startShopTypeList(this.owner.getActivity(), this.owner.view.shopId, ShopLocationMapFragment.ShopType.SHOP_TYPE_LIST.label);
        }
    }
}
