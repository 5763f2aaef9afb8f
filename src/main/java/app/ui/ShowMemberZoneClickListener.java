/*
 * Button listener for the tier-1 profile dialog in ECouponStatusClickListener. It opens the member
 * zone settings screen through the content-redirect action with slide animations, but only when
 * the activity has VIP data loaded.
 */
package app.ui;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

final class ShowMemberZoneClickListener implements DialogInterface.OnClickListener {

    private ECouponStatusClickListener parent;

    ShowMemberZoneClickListener(ECouponStatusClickListener contentRedirectActivity) {
        parent = contentRedirectActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // If no VIP result is loaded, the click opens nothing.
        if ((parent.fragment.resultHolder.vipResult != null)) {

            FragmentActivity context = parent.fragment.getActivity();

            TargetActivityNavigator navigator = new TargetActivityNavigator();
            navigator.targetClass = MemberZoneSettingFragment.class;
            navigator.action = "com.torlanix.CONTENT_REDIRECT";
            navigator.enterAnim = R.anim.ec_slide_in_right;
            navigator.exitAnim = R.anim.ec_slide_out_left;
            navigator.launch(context);
        }
    }
}
