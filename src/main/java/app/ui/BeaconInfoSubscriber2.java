/*
 * Handles the beacon-info response: when its return code string equals ApiCode.API0001, it marks
 * ranging as started on the activity reached through the owning redeem task.
 */
package app.ui;

import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;

final class BeaconInfoSubscriber2 extends BaseSubscriber {

    private BeaconCouponRedeemTask owner;

    BeaconInfoSubscriber2(BeaconCouponRedeemTask owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object response) {
        if (((LocationWizardBeaconInfoRoot) response).getReturnCode().equals(ApiCode.API0001.toString())) {
            BeaconCouponActivity.markRangingStarted(owner.owner.activity, true);
        }
    }
}
