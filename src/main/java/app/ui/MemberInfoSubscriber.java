/*
 * Handles the member lookup reply for the location wizard. On the success code it shows the header
 * and description labels and puts the member code in the header, where BeaconScanRunnable later
 * reads it. It fills the description with the mobile number or a fallback string. Other codes
 * change nothing.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;

final class MemberInfoSubscriber extends BaseSubscriber<LocationWizardMemberInfoRoot>
{
    private RewardLocationFragment fragment;

    MemberInfoSubscriber(RewardLocationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(LocationWizardMemberInfoRoot locationWizardMemberInfoRoot)
    {
        if (locationWizardMemberInfoRoot
                .getReturnCode().equals(ApiCode.API0001.toString())) {
            // check mobile empty
            String memberCode =
                    locationWizardMemberInfoRoot.getCrmMemberInfo().getMemberCode();
            String memberMobile =
                    locationWizardMemberInfoRoot.getCrmMemberInfo().getMemberCellPhone();
            fragment.headerLabel.setVisibility(View.VISIBLE);
            fragment.descriptionText.setVisibility(View.VISIBLE);
            fragment.headerLabel.setText(memberCode);

            // Only null triggers the fallback; an empty mobile string is shown as it is and leaves
            // the label blank.
            if (memberMobile != null) {
                fragment.descriptionText.setText(memberMobile);
            } else {
                fragment.descriptionText.setText(fragment.getString(R.string.rewardpoint_location_wizard_member_mobile));
            }

        }
    }
}
