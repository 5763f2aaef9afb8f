/*
 * A Runnable whose run rethrows the stored exception wrapped in a RuntimeException, on whatever
 * thread executes it.
 */
package app.ui;

final class ThrowingRunnable implements Runnable {
    private Request.Callback callback;
    private Exception exception;

    ThrowingRunnable(final Request.Callback callback, final Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public final void run() {
        throw new RuntimeException(this.exception);
    }
}
