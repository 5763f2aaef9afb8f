package app.ui;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread helpers for the loader pools.
 */
final class LoaderUtils {

    private LoaderUtils() {
    }

    /**
     * Makes daemon worker threads that run at background priority, so loading never competes
     * with the UI thread.
     */
    static final class WorkerThreadFactory implements ThreadFactory {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(final Runnable runnable) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    runnable.run();
                }
            }, "Loader-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
