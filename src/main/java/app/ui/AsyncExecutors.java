package app.ui;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class AsyncExecutors {
    static final class MainThreadExecutor implements Executor {
        private MainThreadExecutor() {
        }

        @Override
        public final void execute(final Runnable runnable) {
            (new Handler(Looper.getMainLooper())).post(runnable);
        }
    }

    private static final AsyncExecutors instance = new AsyncExecutors();
    /**
     * Pool sizes follow the core count: with 4 cores the core size is 5 and the maximum 9.
     */
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    private static int corePoolSize = AsyncExecutors.cpuCount + 1;
    private static int maxPoolSize = (AsyncExecutors.cpuCount << 1) + 1;
    private final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();

    /**
     * Prevent outside initialization.
     */
    private AsyncExecutors() {
        super();
    }

    /**
     * Creates an instance of ThreadPoolExecutor with the given configuration.
     * @return An instance of ThreadPoolExecutor.
     */
    public static ThreadPoolExecutor createThreadPoolExecutor() {
        // With an unbounded LinkedBlockingQueue, extra tasks queue instead of growing past
        // corePoolSize, so maxPoolSize is not reached.
        final ThreadPoolExecutor result = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());
        if (Build.VERSION.SDK_INT >= 9) {
            // Lets idle core threads end after the 1-second keep-alive, so an unused pool holds no
            // threads.
            result.allowCoreThreadTimeOut(true);
        }
        return result;
    }

    /**
     * Gets an instance of the executor that runs tasks on the main thread.
     * @return An instance of Executor that runs tasks on the main thread.
     */
    public static Executor getMainThreadExecutor() {
        return AsyncExecutors.instance.mainThreadExecutor;
    }
}
