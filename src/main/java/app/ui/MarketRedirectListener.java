/*
 * Dialog button handler that opens this app's own store page through a market view intent.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class MarketRedirectListener implements DialogInterface.OnClickListener {
    private ECouponStatusClickListener dialog;

    MarketRedirectListener(ECouponStatusClickListener dialog) {
        super();

        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Uri goToMarket = Uri.parse((new StringBuilder()).append("market://details?id=").append(dialog.fragment.getActivity().getPackageName()).toString());
        Intent goToMarketIntent = new Intent("android.intent.action.VIEW", goToMarket);
        try {
            dialog.fragment.getActivity().startActivity(goToMarketIntent);
        } catch(ActivityNotFoundException anfe) {
            return;
        }

    }
}
