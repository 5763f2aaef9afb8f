package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.squareup.picasso.Picasso;

/**
 * Takes messages for the loader: TAG_PAUSE and TAG_RESUME pause and resume every request tagged
 * with the message's object (used while a list scrolls).
 */
final class RequestDispatcher {
    /**
     * Callers send these codes with the request tag as the message object.
     */
    static final int TAG_PAUSE = 11;
    static final int TAG_RESUME = 12;

    final Handler handler;

    RequestDispatcher(final Picasso picasso) {
        // Bound to the main looper, so pausing and resuming tags always run on the main thread.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case TAG_PAUSE:
                        // Messages with no object are dropped.
                        if (message.obj != null) {
                            picasso.pauseTag(message.obj);
                        }
                        break;
                    case TAG_RESUME:
                        if (message.obj != null) {
                            picasso.resumeTag(message.obj);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }
}
