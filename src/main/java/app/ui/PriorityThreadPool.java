/*
 * Fixed pool of three worker threads whose queue orders waiting work by LoadTask priority, then by
 * sequence. submit wraps each task in a PriorityFuture, which the PriorityBlockingQueue can
 * compare. A runnable passed to submit that is not a LoadTask fails the cast.
 */
package app.ui;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class PriorityThreadPool extends ThreadPoolExecutor {

    PriorityThreadPool() {
        super(3, 3, 0, TimeUnit.MILLISECONDS,
              new PriorityBlockingQueue<Runnable>(),
              new LoaderUtils.WorkerThreadFactory());
    }

    @Override public Future<?> submit(Runnable task) {
        PriorityFuture future = new PriorityFuture((LoadTask) task);
        execute(future);
        return future;
    }

    static final class PriorityFuture extends FutureTask<LoadTask> implements Comparable<PriorityFuture> {
        private final LoadTask task;

        public PriorityFuture(LoadTask runnable) {
            super(runnable, null);
            this.task = runnable;
        }

        @SuppressWarnings("SubtractionInCompareTo")
        @Override public int compareTo(PriorityFuture other) {
            int me = task.priority;
            int them = other.task.priority;
            // Equal priorities go by lower sequence first. Otherwise the result reduces to them -
            // me, so higher priority sorts first: me 5 against them 2 gives -3.
            return me == them ? task.sequence - other.task.sequence : them - 1 - (me - 1);
        }
    }
}
