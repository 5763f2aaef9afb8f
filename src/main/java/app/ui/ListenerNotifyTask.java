/*
 * When its LifecycleMonitor is both resumed and pending, this task calls setActive(owner, false)
 * and then calls onNotify on each registered listener, passing the stored activity.
 */
package app.ui;

import android.app.Activity;

import java.util.TimerTask;

final class ListenerNotifyTask extends TimerTask {
    private LifecycleMonitor owner;
    private Activity activity;

    ListenerNotifyTask(LifecycleMonitor owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (owner.resumed && owner.pending) {
            LifecycleMonitor.setActive(owner, false);
            for (LifecycleMonitor.ActivityLifecycleListener listener
                    : LifecycleMonitor.getListeners(owner)) {
                // A listener that throws is logged and skipped, so the remaining listeners still
                // run and the Timer thread is not ended by the exception.
                try {
                    listener.onNotify(activity);
                } catch (Exception e) {
                    AppLog.logError("Listener threw exception! ", e);
                }
            }
        }
    }
}
