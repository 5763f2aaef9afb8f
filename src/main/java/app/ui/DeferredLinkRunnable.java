package app.ui;

import com.torlanix.WelcomePageActivity;

/**
 * Continues the welcome flow on the UI thread once the deferred app link lookup has finished.
 */
final class DeferredLinkRunnable implements Runnable {
    private final DeferredLinkHandler handler;

    DeferredLinkRunnable(DeferredLinkHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // handler.activity is read when the runnable runs, not when it is posted.
        WelcomePageActivity.tryNavigate(handler.activity);
    }
}
