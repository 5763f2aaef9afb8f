package app.ui;

import java.util.concurrent.Executor;

/**
 * The adapter continueWith queues on a pending task. When the task completes it only hands a
 * TaskContinuationRunnable to the stored executor, which runs the continuation and completes the
 * continuation's task with its result.
 */
final class ContinueWithAdapter<TTaskResult, TContinuationResult>
        implements LocationCallback2<TTaskResult, Void> {

    private TrackingUtils<TTaskResult> task;
    private TrackingUtils<TContinuationResult>.AdTrackingType completionSource;
    private LocationCallback2<TTaskResult, TContinuationResult> continuation;
    private Executor executor;
    private ToggleHolder.ToggleCallback holder;

    ContinueWithAdapter(TrackingUtils<TTaskResult> task,
                        TrackingUtils<TContinuationResult>.AdTrackingType tcs,
                        LocationCallback2<TTaskResult, TContinuationResult> continuation,
                        Executor executor,
                        ToggleHolder.ToggleCallback holder) {
        this.task = task;
        this.completionSource = tcs;
        this.continuation = continuation;
        this.executor = executor;
        this.holder = holder;
    }

    /**
     * Only queues the work on the executor and returns at once; the completion source is completed
     * on the executor's thread.
     */
    @Override
    public final Void then(TrackingUtils<TTaskResult> completedTask) throws Exception {
        // The continuation gets the task passed in, the one that has just completed.
        this.executor.execute(new TaskContinuationRunnable(this.holder, this.completionSource,
                this.continuation, completedTask));
        // Void result; the continuation's value goes to the completion source, not to this return.
        return null;
    }
}
