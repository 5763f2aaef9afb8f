/*
 * Handles the member-info response for the beacon check-in screen. Only a return code equal to
 * API0001 updates the screen: the member code goes into the title and the cell phone, or a
 * check-in string, goes into the subtitle. Any other code leaves the views unchanged.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;

final class MemberInfoSubscriber3 extends BaseSubscriber {

	private BeaconRangingFragment fragment;

	MemberInfoSubscriber3(BeaconRangingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onNext(Object obj) {
		LocationWizardMemberInfoRoot info = (LocationWizardMemberInfoRoot) obj;
		if (info.getReturnCode().equals(ApiCode.API0001.toString())) {
			String memberCode = info.getCrmMemberInfo().getMemberCode();
			String memberCellPhone = info.getCrmMemberInfo().getMemberCellPhone();

			this.fragment.titleText.setVisibility(View.VISIBLE);
			this.fragment.subTitleText.setVisibility(View.VISIBLE);
			// BeaconBindRunnable later reads this text back as the host member ID for the bind
			// request.
			this.fragment.titleText.setText(memberCode);

			if (memberCellPhone != null) {
				this.fragment.subTitleText.setText(memberCellPhone);
			} else {
				this.fragment.subTitleText.setText(this.fragment.getString(R.string.location_status_checkin));
			}
		}
	}
}
