/*
 * Fills the coupon screen's bottom bar with member details once the member-info request succeeds.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;

final class MemberInfoSubscriber2 extends BaseSubscriber {
    private BeaconCouponActivity fragment;

    MemberInfoSubscriber2(BeaconCouponActivity fragment) {
        super();
        this.fragment = fragment;
    }


    @Override
    public final void onNext(Object o) {
        LocationWizardMemberInfoRoot result = (LocationWizardMemberInfoRoot)o;
        // Only API0001 reveals the bar; any other code leaves the bar and labels unchanged. The
        // return code is assumed non-null here.
        if(result.getReturnCode().equals(ApiCode.API0001.toString())) {
            String memberCode = result.getCrmMemberInfo().getMemberCode();
            String memberCellPhone = result.getCrmMemberInfo().getMemberCellPhone();
            this.fragment.bottomBar.setVisibility(View.VISIBLE);
            this.fragment.leftLabel.setText(memberCode);
            // A member without a cell phone gets the login string on the right label instead.
            if (memberCellPhone != null) {
                this.fragment.rightLabel.setText(memberCellPhone);
            } else {
                this.fragment.rightLabel.setText(this.fragment.getString(R.string.login));
            }
        }
    }
}
