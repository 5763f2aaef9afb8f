package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * A {@link RecyclerView.OnScrollListener} which resumes and pauses Picasso from fetching based on the {@link RecyclerView.OnScrollListener#onScrollStateChanged(RecyclerView,
 * int)} new state}.
 * <p/>
 * It also forwards all events to an optional {@link RecyclerView.OnScrollListener} instance.
 */
public final class ForwardingScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerView.OnScrollListener delegate;

    public ForwardingScrollListener() {
        this(null);
    }

    public ForwardingScrollListener(RecyclerView.OnScrollListener delegate) {
        this.delegate = delegate;
    }

    /**
     * Every state change reaches the dispatcher, so each pause or resume message is sent to the
     * shared loader's dispatcher thread rather than run here.
     */
    @Override public final void onScrollStateChanged(RecyclerView view, int newState) {
        ImageLoader2 picasso = ImageLoader2.getInstance(view.getContext());
        // Only the idle state resumes; dragging and settling both pause the requests tagged with
        // the loader's context.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Request request = picasso.picasso;
            Context context = picasso.context;
            RequestDispatcher dispatcher = request.dispatcher;
            // 12: resume the requests tagged with the context
            dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(12, context));
        } else {
            Request request = picasso.picasso;
            Context context = picasso.context;
            RequestDispatcher dispatcher = request.dispatcher;
            // 11: pause the requests tagged with the context
            dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(11, context));
        }
        // The delegate is optional and is told only after the loader has been paused or resumed.
        if (delegate != null) {
            delegate.onScrollStateChanged(view, newState);
        }
    }

    /**
     * Scroll offsets are not used here; they only pass through to the delegate when one is set.
     */
    @Override public final void onScrolled(RecyclerView view, int dx, int dy) {
        if (delegate != null) {
            delegate.onScrolled(view, dx, dy);
        }
    }
}
