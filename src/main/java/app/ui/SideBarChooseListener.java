package app.ui;

/**
 * Continuation that copies the outcome of the task returned by a continuation (result, error or
 * cancellation) onto the completion source of the owning TaskContinuation.
 */
final class SideBarChooseListener implements LocationCallback2<Object, Void> {
    private TaskContinuation owner;

    SideBarChooseListener(TaskContinuation owner) {
        this.owner = owner;
    }

    @Override
    public final Void then(TrackingUtils<Object> task) throws Exception {
        // Exactly one outcome is copied, checked in this order: cancelled, faulted, then result.
        if (task.isCancelled()) {
            owner.completion.trySetCancelled();
        } else if (task.isFaulted()) {
            owner.completion.trySetError(task.getError());
        } else {
            owner.completion.trySetResult(task.getResult());
        }
        // The outcome travels through the completion source, not through this return value.
        return null;
    }
}
