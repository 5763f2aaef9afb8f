/*
 * Runs a continuation on a source task and settles a completion object with the outcome. If the
 * continuation returns another task, settling is deferred to that task through a listener on the
 * background executor. Otherwise the completion receives a null result, cancelled on
 * CancellationException, or the error for any other exception.
 */
package app.ui;

import java.util.concurrent.CancellationException;

final class TaskContinuation implements Runnable {

    final ToggleHolder.ToggleCallback task;
    final TrackingUtils.AdTrackingType completion;

    private LocationCallback2 continuation;
    private TrackingUtils source;

    TaskContinuation(ToggleHolder.ToggleCallback task, TrackingUtils.AdTrackingType completion, LocationCallback2 continuation, TrackingUtils source)
    {
        this.task = task;
        this.completion = completion;
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public void run()
    {
        if (task != null)
        {
            synchronized (task)
            {
            }
        }

        try
        {
            // A non-null returned task means the completion is settled later, so the method
            // returns without touching it.
            TrackingUtils result = (TrackingUtils) this.continuation.then(this.source);
            if (result != null)
            {
                result.continueWith(new SideBarChooseListener(this), TrackingUtils.BACKGROUND_EXECUTOR, null);
                return;
            }
            // trySetResult returns false when the completion is already settled, which is reported
            // as an IllegalStateException.
            if (!this.completion.trySetResult(null))
            {
                throw new IllegalStateException("Cannot set the result of a completed task.");
            }
        }
        catch (CancellationException e)
        {
            if (!this.completion.trySetCancelled())
            {
                throw new IllegalStateException("Cannot cancel a completed task.");
            }
            return;
        }
        catch (Exception e)
        {
            if (!this.completion.trySetError(e))
            {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
        }
    }
}
