package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;

/**
 * One image request being set up: tag, placeholder and error image, then into() or get().
 */
public class RequestCreator {
    final Request request;
    final Target.Data data;
    private final String url;

    /**
     * Tag of the request, used to pause and resume requests as a group.
     */
    Object context;

    /**
     * True while a placeholder may be set (the default).
     */
    boolean noPlaceholder = true;
    int placeholderResId;
    int errorResId;

    RequestCreator(Request request, String url) {
        this.request = request;
        this.url = url;
        this.data = new Target.Data();
        // For a null or blank URL, data.uri stays unset.
        if (url != null && !url.trim().isEmpty()) {
            this.data.uri = Uri.parse(url);
        }
    }

    /**
     * The request data of a queued load; the loader remembers its URL until the load is submitted.
     */
    final Target createTarget(long startTimeNanos) {
        Target target = new Target();
        // A null URL is not recorded, so submitting this target ends in error.
        if (this.url != null) {
            this.request.pendingUrls.put(target, this.url);
        }
        return target;
    }

    /**
     * Loads into the view, showing the placeholder meanwhile; the callback may be null.
     */
    public void into(ImageView view, final Request.Callback callback) {
        com.squareup.picasso.Callback picassoCallback = null;
        if (callback != null) {
            picassoCallback = new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError() {
                    callback.onError();
                }
            };
        }
        toPicasso().into(view, picassoCallback);
    }

    /**
     * Loads and decodes synchronously; must not run on the main thread.
     */
    public Bitmap get() throws IOException {
        return toPicasso().get();
    }

    private com.squareup.picasso.RequestCreator toPicasso() {
        com.squareup.picasso.RequestCreator creator = this.request.picasso.load(
                this.url != null && !this.url.trim().isEmpty() ? this.url : null);
        if (this.context != null) {
            creator.tag(this.context);
        }
        // Here noPlaceholder being true means a placeholder is allowed. When it is false,
        // placeholders are turned off even if placeholderResId is set.
        if (!this.noPlaceholder) {
            creator.noPlaceholder();
        } else if (this.placeholderResId != 0) {
            creator.placeholder(this.placeholderResId);
        }
        if (this.errorResId != 0) {
            creator.error(this.errorResId);
        }
        return creator;
    }
}
