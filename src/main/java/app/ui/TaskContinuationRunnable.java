package app.ui;

import java.util.concurrent.CancellationException;

/**
 * Runs the TaskContinuation.
 */
final class TaskContinuationRunnable implements Runnable {
    /**
     * The task.
     */
    private ToggleHolder.ToggleCallback holder;

    /**
     * The task completion source.
     */
    private TrackingUtils.AdTrackingType completion;

    /**
     * The continuation.
     */
    private LocationCallback2 callback;

    /**
     * The continuation parameter.
     */
    private TrackingUtils utils;

    /**
     * Create a task continuation runnable.
     *
     * @param holder     The @{code TaskHolder}.
     * @param completion The @{code TaskCompletionSource}.
     * @param callback The continuation.
     * @param utils     The continuation parameter.
     */
    TaskContinuationRunnable(final ToggleHolder.ToggleCallback holder, final TrackingUtils.AdTrackingType completion, final LocationCallback2 callback, final TrackingUtils utils) {
        super();
        this.holder = holder;
        this.completion = completion;
        this.callback = callback;
        this.utils = utils;
    }

    /**
     * Run the task continuation.
     */
    @Override
    public final void run() {
        // Entering and leaving the holder's lock at once waits for any thread holding it before
        // the continuation runs.
        if (holder != null) {
            synchronized (this.holder) {}
        }
        try {
            final Object callback = this.callback.then(utils);
            // Each outcome is set once; a source already completed makes the set fail and the
            // runnable throw IllegalStateException.
            if (!completion.trySetResult(callback)) {
                throw new IllegalStateException("Cannot set the result of a completed task.");
            }
        } catch (CancellationException ex) {
            if (!completion.trySetCancelled()) {
                throw new IllegalStateException("Cannot cancel a completed task.");
            }
        } catch (Exception ex2) {
            if (!completion.trySetError(ex2)) {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
        }
    }
}
