package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Queued load whose result goes to an ImageTarget. The target is held weakly, so a target that
 * is collected before the download ends gets no callback.
 */
final class ImageAction extends BitmapAction<ImageTarget> {

    ImageAction(Request request, ImageTarget imageTarget, Target target, int memoryPolicy, int networkPolicy,
                Drawable errorDrawable, String key, Object tag, int errorResId) {
        // Width and height are not used for targets; a memory policy of 0 allows the cache.
        super(request, imageTarget, target, 0, 0, errorResId, errorDrawable, key, tag, memoryPolicy == 0);
    }

    private ImageTarget getImageTarget() {
        // A missing reference and a collected target both read as null, and both mean no callback.
        return this.targetRef == null ? null : this.targetRef.get();
    }

    @Override
    final void complete(Bitmap bitmap, Request.LoadedFrom loadedFrom) {
        // A null bitmap here is a programming error, not a failed load; failures arrive through
        // error().
        if (bitmap == null) {
            throw new AssertionError(String.format("Attempted to complete action with no result!\n%s", this));
        }
        ImageTarget imageTarget = getImageTarget();
        if (imageTarget != null) {
            imageTarget.onLoaded(bitmap);
        }
    }

    @Override
    final void error() {
        ImageTarget imageTarget = getImageTarget();
        if (imageTarget != null) {
            imageTarget.onFailed();
        }
    }
}
