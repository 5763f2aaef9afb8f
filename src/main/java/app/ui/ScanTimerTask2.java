/*
 * Timer task that calls the fragment's scan tick on the timer thread, but only while the
 * fragment's checkInFlag is set.
 */
package app.ui;

import java.util.TimerTask;

final class ScanTimerTask2 extends TimerTask {

	private BeaconRangingFragment fragment;

	ScanTimerTask2(BeaconRangingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (this.fragment.checkInFlag) {
			BeaconRangingFragment.onScanTick(this.fragment);
		}
	}
}
