/*
 * Reacts to the beacon check-in reply: only a return code equal to API0001 marks the fragment
 * reached through the presenter as checked in, and any other code is ignored.
 */
package app.ui;

import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;

final class BeaconInfoSubscriber3 extends BaseSubscriber
{
    private BeaconBindRunnable presenter;

    BeaconInfoSubscriber3(BeaconBindRunnable paramBeaconBindRunnable)
    {
        this.presenter = paramBeaconBindRunnable;
    }

    @Override
    public final void onNext(Object param) {

        if (((LocationWizardBeaconInfoRoot) param).getReturnCode().equals(ApiCode.API0001.toString()))
            BeaconRangingFragment.markCheckedIn(this.presenter.notifier.fragment, true);
    }
}
