package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class MyECouponClickListener implements DialogInterface.OnClickListener {
    private ECouponDetailFragment fragment;

    MyECouponClickListener(ECouponDetailFragment detailFragment) {
        fragment = detailFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String reference = ReferralSource.MyECoupon.name();
        String format = String.format("%s://%s/ref/%d/%s", "https", ObfuscatedStrings.decodeSecond(), 630, reference);
        Activity activity = fragment.getActivity();
        Intent intent = new Intent();
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing HomeActivity in the task
        // instead of stacking another screen on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setData(Uri.parse(format));
        intent.setClass(activity, HomeActivity.class);
        activity.startActivity(intent);
    }
}
