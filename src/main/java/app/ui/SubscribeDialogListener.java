/*
 * When any dialog button is pressed, asks the API client to use the activity's coupon and adds the
 * resulting subscription to the activity. The response goes to a CouponUseSubscriber built from
 * this listener.
 */
package app.ui;

import android.content.DialogInterface;

import com.torlanix.retrofit.TorlaNixApiClient;

public final class SubscribeDialogListener implements DialogInterface.OnClickListener {
    final BeaconCouponActivity activity;

    SubscribeDialogListener(BeaconCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.addSubscription(TorlaNixApiClient.useCoupon(activity.couponId, null, null).subscribe(new CouponUseSubscriber(this)));
    }
}
