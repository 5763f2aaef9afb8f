package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.php.PhpCouponItem;

/**
 * Dialog button click listener that opens the page for using the coupon.
 * <p/>
 * Coupons whose serial number origin type is "torlanix" or "shopsinglecode" open the
 * serial number page when enabled; all others open the coupon using page.
 */
final class CouponDialogClickListener implements DialogInterface.OnClickListener
{

    /**
     * CouponDetailFragment hosting the dialog.
     */
    private CouponDetailFragment fragment;

    /**
     * Constructor
     *
     * @param fragment fragment hosting the dialog
     */
    CouponDialogClickListener(CouponDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override public final void onClick(DialogInterface dialog, int which)
    {
        // Reads the hosting fragment's current state on each click, so the page opened follows the
        // coupon shown at click time.
        CouponDetailFragment host = fragment;
        new CouponHelper();
        // The origin type must be non-null; toLowerCase on null throws before any page opens. The
        // match ignores case, so "TorlaNix" counts as "torlanix".
        String originType = host.couponItem.coupon.serial_number_origin_type;
        // Coupons of any other origin type always go to the using page, whatever the feature flag
        // says.
        if (!originType.toLowerCase().equals("torlanix") && !originType.toLowerCase().equals("shopsinglecode"))
        {
            FragmentActivity activity = host.getActivity();
            int couponId = host.couponId;
            Bundle bundle = new Bundle();
            // The using page is opened as not yet used; it is told only the coupon id, not the
            // title.
            bundle.putInt("com.torlanix.coupon.couponId", couponId);
            bundle.putBoolean("com.torlanix.coupon.using.is.already.used", false);
            TargetActivityNavigator navigator = new TargetActivityNavigator();
            navigator.targetClass = CouponUseFragment.class;
            navigator.action = "com.torlanix.CONTENT_REDIRECT";
            navigator.enterAnim = R.anim.fragment_in_from_right;
            navigator.exitAnim = R.anim.fragment_out_to_left;
            navigator.extras = bundle;
            navigator.launch(activity);
            return;
        }
        // For "torlanix" and "shopsinglecode" coupons the serial number page is used only while this
        // flag is on; otherwise they fall through to the using page below.
        if (KeyValueLookup.hasTenthKey())
        {
            FragmentActivity activity = host.getActivity();
            PhpCouponItem item = host.couponItem;
            Bundle bundle = new Bundle();
            // The serial page gets both the coupon id and the user coupon id plus the title, all
            // read from couponItem rather than the fragment's couponId.
            bundle.putInt("com.torlanix.coupon.id", item.coupon.id);
            bundle.putInt("com.torlanix.user.coupon.id", item.coupon.user_coupon_id);
            bundle.putString("com.torlanix.coupon.title", item.content.title);
            ActivityNavigator navigator = new ActivityNavigator();
            navigator.enterAnim = R.anim.fragment_in_from_right;
            navigator.exitAnim = R.anim.fragment_out_to_left;
            navigator.activityClass = BeaconCouponActivity.class;
            navigator.extras = bundle;
            navigator.launch(activity);
            return;
        }
        // Same launch as the first branch; the two copies must be kept in step when keys or
        // animations change.
        FragmentActivity activity = host.getActivity();
        int couponId = host.couponId;
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.coupon.couponId", couponId);
        bundle.putBoolean("com.torlanix.coupon.using.is.already.used", false);
        TargetActivityNavigator navigator = new TargetActivityNavigator();
        navigator.targetClass = CouponUseFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.fragment_in_from_right;
        navigator.exitAnim = R.anim.fragment_out_to_left;
        navigator.extras = bundle;
        navigator.launch(activity);
    }
}
