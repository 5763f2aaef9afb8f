package app.ui;

import okio.AsyncTimeout;

/**
 * Watchdog for one blocking operation: when its deadline passes, closeSocket is called so the
 * blocked call fails with the exception from newTimeoutException.
 */
abstract class TimeoutWatchdog extends AsyncTimeout {

    /**
     * Releases the resource the timed-out operation is blocked on.
     */
    protected abstract void closeSocket();

    /**
     * okio calls timedOut on its own watchdog thread, so closeSocket runs on a thread other than
     * the blocked one.
     */
    @Override
    protected final void timedOut() {
        closeSocket();
    }
}
