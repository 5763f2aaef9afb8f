/*
 * Handles the server reply to a beacon member request sent by BeaconScanRunnable. A success code
 * marks the fragment's beacon as ready and shows its action text. Any other code writes the string
 * resource shown into the status text instead.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;

final class BeaconInfoSubscriber extends BaseSubscriber<LocationWizardBeaconInfoRoot>
{
    private BeaconScanRunnable task;

    BeaconInfoSubscriber(BeaconScanRunnable task)
    {
        this.task = task;
    }

    @Override
    public final void onNext(LocationWizardBeaconInfoRoot locationWizardBeaconInfoRoot)
    {
        if (locationWizardBeaconInfoRoot.getReturnCode()
                .equals(ApiCode.API0001.toString())) {
            task.listener.fragment.beaconReady = true;
            task.listener.fragment.actionText.setVisibility(View.VISIBLE);
        } else {
            task.listener.fragment.statusText.setText(task.listener.fragment.getString(R.string.activity_rewardpoint_with_msg_status_success));
        }

    }
}
