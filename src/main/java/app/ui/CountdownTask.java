/*
 * Timer task driving a CountDownView: it reads the host's remainingSeconds on the Timer thread and
 * only posts empty messages to the host's tickHandler, leaving the work to that handler.
 */
package app.ui;

import java.util.TimerTask;

/**
 * 依剩餘秒數決定發送哪一個 handler message
 */
public final class CountdownTask extends TimerTask {
    private CountDownView host;

    public CountdownTask(CountDownView host) {
        super();
        this.host = host;
    }

    @Override
    public final void run() {
        // Zero and negative counts both send message 1.
        if (this.host.remainingSeconds > 0) {
            this.host.tickHandler.sendEmptyMessage(0);
        } else {
            this.host.tickHandler.sendEmptyMessage(1);
        }
    }
}
