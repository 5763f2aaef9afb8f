/*
 * Holds one pending bitmap load: its request, target, requested size, error fallback, cache key
 * and tag, plus cancelled and loaded flags. The bound object is held only through a weak reference
 * registered on the request's reference queue. That reference points back to its action, so code
 * polling the queue can tell which action lost its target. Subclasses supply error() and
 * complete().
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

abstract class BitmapAction<T> {

    static final class TargetReference<M> extends WeakReference<M> {
        final BitmapAction action;

        public TargetReference(BitmapAction action, M referent, ReferenceQueue<? super M> queue) {
            super(referent, queue);
            this.action = action;
        }
    }

    boolean cancelled;
    final int errorResId;
    final Drawable errorDrawable;
    final int height;
    final String key;
    boolean loaded;
    final boolean memoryCache;
    final Request request;
    final Target target;
    final TargetReference<T> targetRef;
    final Object tag;
    final int width;

    BitmapAction(Request request, T bindable, Target target, int width, int height, int errorResId, Drawable errorDrawable, String key, Object tag, boolean memoryCache) {
        this.request = request;
        this.target = target;
        // A null bindable yields a null targetRef, not a reference to null.
        this.targetRef = bindable == null?null: new TargetReference(this, bindable, request.referenceQueue);
        this.width = width;
        this.height = height;
        this.memoryCache = memoryCache;
        this.errorResId = errorResId;
        this.errorDrawable = errorDrawable;
        this.key = key;
        // Without a tag the action uses itself, so tag is never null after construction.
        if(tag == null) {
            tag = this;
        }

        this.tag = tag;
    }

    void cancel() {
        this.cancelled = true;
    }

    abstract void error();

    abstract void complete(Bitmap bitmap, Request.LoadedFrom loadedFrom);

}
