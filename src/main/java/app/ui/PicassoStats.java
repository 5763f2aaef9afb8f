/*
 * Collects cache hit and miss counts, size totals and load-time statistics on its own background
 * HandlerThread. Updates arrive as messages to statsHandler, whose handleMessage switches on
 * message.what to bump a counter or fold a value into a running total and integer average. Every
 * update runs on the stats thread's looper, in message order.
 */
package app.ui;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

final class PicassoStats {
    final RequestDispatcher dispatcher;
    final PicassoStats.StatsHandler statsHandler;
    private HandlerThread statsThread;
    long cacheHits;
    long cacheMisses;
    long totalDownloadSize;
    long totalOriginalSize;
    long averageDownloadSize;
    long averageOriginalSize;
    int originalCount;
    int downloadCount;
    int requestCount;
    long totalLoadTime;
    long averageLoadTime;

    PicassoStats(final RequestDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        // The thread is started before getLooper is called so statsHandler can be bound to its
        // looper.
        this.statsThread = new HandlerThread("Picasso-Stats", 10);
        this.statsThread.start();
        HtmlHelper.attachToLooper(this.statsThread.getLooper());
        this.statsHandler = new PicassoStats.StatsHandler(this.statsThread.getLooper(), this);
    }

    static final class StatsHandler extends Handler {
        private final PicassoStats stats;

        public StatsHandler(final Looper looper, final PicassoStats stats) {
            super(looper);
            this.stats = stats;
        }

        @Override
        public final void handleMessage(final Message message) {
            // Codes are 0 hit, 1 miss, 2 original size in arg1, 3 download size in arg1, and 4
            // load time as a Long in obj. Any other code posts UnhandledStatsRunnable to
            // Request.handler.
            switch(message.what) {
                case 0:
                    ++this.stats.cacheHits;
                    break;
                case 1:
                    ++this.stats.cacheMisses;
                    break;
                case 2:
                    this.stats.recordOriginalSize((long)message.arg1);
                    break;
                case 3:
                    this.stats.recordDownloadSize((long)message.arg1);
                    break;
                case 4:
                    this.stats.recordLoadTime(((Long)message.obj).longValue());
                    break;
                default:
                    Request.handler.post(new UnhandledStatsRunnable(this, message));
            }
        }
    }

    /**
     * The average uses integer division. For example, sizes 100 then 51 give a total of 151 over a
     * requestCount of 2, so the average is 75.
     */
    private void recordOriginalSize(final long n) {
        ++this.requestCount;
        this.totalOriginalSize += n;
        this.averageOriginalSize = this.totalOriginalSize / (long)this.requestCount;
    }

    private void recordDownloadSize(final long n) {
        ++this.downloadCount;
        this.totalDownloadSize += n;
        this.averageDownloadSize = this.totalDownloadSize / (long)this.downloadCount;
    }

    /**
     * Load time is averaged over originalCount, which only this method increments.
     */
    private void recordLoadTime(final long n) {
        ++this.originalCount;
        this.totalLoadTime += n;
        this.averageLoadTime = this.totalLoadTime / (long)this.originalCount;
    }
}
