/*
 * Holds one process-wide set of executors: a cached pool for I/O work, a single-thread scheduler,
 * and a depth-limited executor that runs tasks on the calling thread until nesting gets too deep
 * and then falls back to the I/O pool. The single instance is built when the class loads, so the
 * kind of I/O pool is fixed by the runtime name read at that moment.
 */
package app.ui;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class CartExecutors {
    private static final CartExecutors instance = new CartExecutors();
    private final ExecutorService ioExecutor;
    private final ScheduledExecutorService scheduler;
    private final ThrottledExecutor depthExecutor;

    private CartExecutors() {
        String string = System.getProperty("java.runtime.name");
        // A runtime name containing "android" (lower-cased with Locale.US so the default locale
        // cannot change the match) takes its pool from AsyncExecutors; a missing property or any
        // other runtime gets a plain cached thread pool.
        this.ioExecutor = string == null ? Executors.newCachedThreadPool() : (string.toLowerCase(Locale.US).contains("android") ? AsyncExecutors.createThreadPoolExecutor() : Executors.newCachedThreadPool());
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        // The byte argument only selects the package-visible constructor; its value is ignored.
        this.depthExecutor = new ThrottledExecutor((byte) 0);
    }

    public static ExecutorService getIoExecutor() {
        return CartExecutors.instance.ioExecutor;
    }

    static Executor getDepthExecutor() {
        return CartExecutors.instance.depthExecutor;
    }

    // Runs tasks inline up to 15 nested levels per thread, then hands them to the I/O executor.
    static final class ThrottledExecutor implements Executor {
        /**
         * Per-thread count of execute calls now on that thread's stack; null stands for zero, and
         * the entry is removed when the count drops back to zero.
         */
        private ThreadLocal<Integer> depth;

        private ThrottledExecutor() {
            this.depth = new ThreadLocal();
        }

        ThrottledExecutor(byte by) {
            this();
        }

        private int decrementDepth() {
            Integer n = (Integer)this.depth.get();
            if (n == null) {
                n = 0;
            }
            n = n - 1;
            // Removing the entry at zero leaves no stale count behind on pooled threads that run
            // later work.
            if (n == 0) {
                this.depth.remove();
                return 0;
            }
            this.depth.set(n);
            return n;
        }

        @Override
        public final void execute(Runnable runnable) {
            Integer n = (Integer)this.depth.get();
            if (n == null) {
                n = 0;
            }
            n = n + 1;
            this.depth.set(n);
            try {
                // Example: a task that re-submits itself through this executor runs inline for
                // calls 1 to 15 on one thread; the 16th nested call is queued on the I/O pool
                // instead, which bounds stack depth.
                boolean bl = (long)n <= 15L;
                if (bl) {
                    runnable.run();
                    return;
                }
                CartExecutors.getIoExecutor().execute(runnable);
                return;
            }
            finally {
                this.decrementDepth();
            }
        }
    }
}
