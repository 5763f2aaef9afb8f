package app.ui;

/**
 * Runnable that drives the 1-second countdown timer displayed in the
 * {@link PhoneVerifyFragment}.
 *
 * <p>On each tick the remaining seconds are written to the hint text view.
 * When the remaining count drops below zero, the hint text switches to the
 * "resend" prompt, is re-enabled and the counter is reset.
 */
final class CountdownTicker implements Runnable {
    private PhoneVerifyFragment host;

    /**
     * Creates a new timer runnable bound to the given fragment.
     *
     * @param fragment The host fragment whose views are updated every tick.
     */
    CountdownTicker(PhoneVerifyFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void run() {
        // Shows the current value before the check, so the final text shown can be -1 just before
        // it is replaced.
        host.hintText.setText(host.getString(R.string.countdown_ticker_string_2, host.dialDelayHandler.remainingSeconds));
        // Counting continues through 0 and stops only below it. For example, a 60000 ms duration
        // gives 60 seconds, shown as 60 down to 0.
        boolean countdownFinished = host.dialDelayHandler.remainingSeconds < 0;
        if (!countdownFinished) {
            // The next run is posted before tick(), so each run reschedules itself exactly once
            // while counting.
            host.dialDelayHandler.postDelayed(this, 1000);
            host.dialDelayHandler.tick();
            return;
        }
        host.hintText.setText(host.getString(R.string.countdown_ticker_string));
        host.hintText.setEnabled(true);
        // Resets the counter for the next countdown. The division truncates, so 1500 ms gives 1
        // second.
        host.dialDelayHandler.remainingSeconds = host.dialDelayHandler.durationMillis / 1000;
        host.dialDelayHandler.removeCallbacks(this);
    }
}
