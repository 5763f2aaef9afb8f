/*
 * Continuation callback that receives a finished task and produces a follow-up result.
 */
package app.ui;

public interface LocationCallback2<TTaskResult, TContinuationResult> {

	TContinuationResult then(TrackingUtils<TTaskResult> task) throws Exception;
}
