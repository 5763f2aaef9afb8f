package app.ui;

import android.graphics.Bitmap;

/**
 * Image target written with the bitmap-loaded / load-failed names; the defaults route the
 * loader's calls to them, so an ImageCallback can be passed wherever an ImageTarget is expected.
 */
public interface ImageCallback extends ImageTarget {
    void onBitmapLoaded(Bitmap bitmap);

    void onLoadFailed();

    @Override
    default void onLoaded(Bitmap bitmap) {
        // Implementers override only onBitmapLoaded and onLoadFailed; overriding these defaults
        // would bypass them.
        onBitmapLoaded(bitmap);
    }

    @Override
    default void onFailed() {
        onLoadFailed();
    }
}
