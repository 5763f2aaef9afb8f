package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the selected shop in an external map app for directions.
 */
final class LocateClickListener implements View.OnClickListener {
    private ShopLocationMapFragment fragment;

    LocateClickListener(ShopLocationMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The button is shown only after a marker with a shop was tapped.
        if (this.fragment.selectedShop == null || this.fragment.getActivity() == null) {
            return;
        }
        Intent intent = ShopLocationMapFragment.createNavigationIntent(this.fragment, this.fragment.selectedShop);
        try {
            this.fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.fragment.getActivity(), "\u627e\u4e0d\u5230\u5730\u5716\u61c9\u7528\u7a0b\u5f0f", Toast.LENGTH_SHORT).show();
        }
    }
}
