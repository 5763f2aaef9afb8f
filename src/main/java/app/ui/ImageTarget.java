package app.ui;

import android.graphics.Bitmap;

/**
 * Receives the result of ImageLoader2.loadInto: the bitmap, or a failure when the URL is empty or
 * the download fails.
 */
public interface ImageTarget {
    /**
     * When called through ImageAction the bitmap is never null; a null result is rejected before
     * this call.
     */
    void onLoaded(Bitmap bitmap);

    void onFailed();
}
