package app.ui;

import java.util.TimerTask;

/**
 * Posts the fragment's refresh runnable to its handler.
 *
 */
final class RefreshTimerTask extends TimerTask {

    private PromotionDetailFragment2 fragment;

    RefreshTimerTask(PromotionDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Hands the work to the main-thread handler, because this runs on the Timer's thread.
        fragment.handler.post(fragment.timerRunnable);
    }
}
