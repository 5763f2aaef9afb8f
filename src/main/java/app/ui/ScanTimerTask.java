/*
 * Timer task that runs on the Timer's own thread and counts one scan tick on the fragment while
 * its needsRescan flag is set; otherwise it does nothing.
 */
package app.ui;

import java.util.TimerTask;

final class ScanTimerTask extends TimerTask
{
    private RewardLocationFragment fragment;

    ScanTimerTask(RewardLocationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        if (fragment.needsRescan) {
            fragment.countScanTick();
        }
    }
}
