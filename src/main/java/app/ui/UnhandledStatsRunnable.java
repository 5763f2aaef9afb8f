/*
 * Posted by StatsHandler for unrecognized message codes. Its run throws an AssertionError carrying
 * the what value, on the thread that runs it.
 */
package app.ui;

import android.os.Message;

final class UnhandledStatsRunnable implements Runnable {
    private PicassoStats.StatsHandler handler;
    private Message message;

    UnhandledStatsRunnable(final PicassoStats.StatsHandler handler, final Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        throw new AssertionError("Unhandled stats message." + this.message.what);
    }
}
