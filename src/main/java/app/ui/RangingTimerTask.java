package app.ui;

import de.greenrobot.event.EventBus;

import com.torlanix.event.LocationWizardConnectEvent;

import java.util.TimerTask;

final class RangingTimerTask extends TimerTask {
	private BeaconCouponActivity owner;

	RangingTimerTask(BeaconCouponActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// The counter goes up on every tick. isRetryLimitReached decides when a result gets posted.
		owner.retryCount++;
		if (BeaconCouponActivity.isRetryLimitReached(owner)) {
			if (owner.rangingStarted) {
				EventBus.getDefault().post(new LocationWizardConnectEvent("bluetoothIsConnect"));
			} else {
				EventBus.getDefault().post(new LocationWizardConnectEvent("bluetoothIsDisconnect"));
			}
		}
		// The value read here is not used.
		int it = owner.retryCount;
	}
}
