package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.squareup.picasso.Cache;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The image loading engine behind ImageLoader2: downloads, decodes and caches through Picasso,
 * with the app's own memory cache and HTTP client. Queued loads (BitmapAction) get their result
 * on the main thread.
 */
public class Request {

    /**
     * Main thread handler; results and stats callbacks are posted to it.
     */
    static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * This is volatile so that a thread reading it outside the lock sees a fully built loader.
     */
    private static volatile Request defaultInstance;

    final Context context;
    final RequestDispatcher dispatcher;
    final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    final Picasso picasso;
    private final MemoryCache memoryCache;

    /**
     * URL of each target made by RequestCreator.createTarget, until its action is submitted.
     */
    final Map<Target, String> pendingUrls = Collections.synchronizedMap(new WeakHashMap<Target, String>());

    /**
     * Picasso holds its targets weakly, so the running ones are kept here, by the bound object
     * (or by the target itself when no object is bound).
     */
    private final Map<Object, com.squareup.picasso.Target> runningTargets = new HashMap<>();

    /**
     * Where a bitmap came from.
     */
    public enum LoadedFrom {
        MEMORY(Color.GREEN),
        DISK(Color.BLUE),
        NETWORK(Color.RED);

        /** Color of the debug badge FadeInDrawable draws, as in Picasso. */
        final int debugColor;

        LoadedFrom(int debugColor) {
            this.debugColor = debugColor;
        }
    }

    /**
     * Result of loading into an ImageView.
     */
    public interface Callback {
        void onSuccess();

        void onError();
    }

    Request(Context context, Picasso picasso, MemoryCache memoryCache) {
        this.context = context;
        this.picasso = picasso;
        this.memoryCache = memoryCache;
        this.dispatcher = new RequestDispatcher(picasso);
    }

    /**
     * A shared loader with default settings, made on first use.
     */
    public static Request get(Context context) {
        // This is a double-checked lock, so only the first calls take the lock. The context is
        // used only by the call that builds the loader and is ignored after that.
        if (defaultInstance == null) {
            synchronized (Request.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Builder(context).build();
                }
            }
        }
        return defaultInstance;
    }

    public RequestCreator load(String path) {
        return new RequestCreator(this, path);
    }

    /**
     * The cached bitmap for the key, or null.
     */
    final Bitmap getCached(String key) {
        // With no cache or no key this answers null without looking anything up.
        if (this.memoryCache == null || key == null) {
            return null;
        }
        return this.memoryCache.get(key);
    }

    /**
     * Stops a pending load into the given target (an ImageView or an object bound by an action).
     */
    final void cancelRequest(Object target) {
        if (target == null) {
            return;
        }
        // The target kept for the object is removed and cancelled first. A load started through
        // Picasso's own ImageView path is cancelled separately below.
        com.squareup.picasso.Target running;
        synchronized (this.runningTargets) {
            running = this.runningTargets.remove(target);
        }
        if (running != null) {
            this.picasso.cancelRequest(running);
        }
        if (target instanceof ImageView) {
            this.picasso.cancelRequest((ImageView) target);
        }
    }

    /**
     * Starts a queued load; a newer load for the same bound object replaces the older one.
     */
    final void submit(final BitmapAction action) {
        // Removing the URL means each target is submitted once. A later submit, or a target made
        // without a URL, ends in error.
        String url = this.pendingUrls.remove(action.target);
        final Object bindable = action.targetRef == null ? null : action.targetRef.get();
        if (url == null || url.trim().isEmpty()) {
            action.error();
            return;
        }
        com.squareup.picasso.Target picassoTarget = new com.squareup.picasso.Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The entry is released first, even for cancelled actions, so finished targets
                // never stay in the map.
                finish(bindable, this);
                if (action.cancelled) {
                    return;
                }
                // The bitmap is also stored under the action's key, so getCached finds it later.
                if (action.memoryCache && action.key != null && memoryCache != null) {
                    memoryCache.set(action.key, bitmap);
                }
                action.complete(bitmap, toLoadedFrom(from));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                finish(bindable, this);
                if (!action.cancelled) {
                    action.error();
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // The older load must be cancelled before the put below. The put would overwrite its
        // entry, and that load would then keep running with nothing able to cancel it.
        if (bindable != null) {
            cancelRequest(bindable);
        }
        synchronized (this.runningTargets) {
            // With no bound object the target is its own key, so unbound loads never replace each
            // other.
            this.runningTargets.put(bindable != null ? bindable : picassoTarget, picassoTarget);
        }
        com.squareup.picasso.RequestCreator creator = this.picasso.load(url).tag(action.tag);
        // An errorResId of 0 means no error image.
        if (action.errorResId != 0) {
            creator.error(action.errorResId);
        }
        creator.into(picassoTarget);
    }

    private void finish(Object bindable, com.squareup.picasso.Target target) {
        Object key = bindable != null ? bindable : target;
        synchronized (this.runningTargets) {
            // The entry is removed only if it still holds this target, because a newer load for
            // the same object may own the key by now.
            if (this.runningTargets.get(key) == target) {
                this.runningTargets.remove(key);
            }
        }
    }

    static LoadedFrom toLoadedFrom(Picasso.LoadedFrom from) {
        // A null source is reported as NETWORK.
        if (from == null) {
            return LoadedFrom.NETWORK;
        }
        switch (from) {
            case MEMORY:
                return LoadedFrom.MEMORY;
            case DISK:
                return LoadedFrom.DISK;
            default:
                return LoadedFrom.NETWORK;
        }
    }

    /**
     * Settings of a new loader; each may be set once.
     */
    public static class Builder {
        private final Context context;
        MemoryCache memoryCache;
        Downloader downloader;
        Bitmap.Config config;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            // The application context is kept so that the shared loader never holds an activity.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Request build() {
            Picasso.Builder builder = new Picasso.Builder(this.context);
            if (this.downloader != null) {
                builder.downloader(this.downloader);
            }
            if (this.config != null) {
                builder.defaultBitmapConfig(this.config);
            }
            if (this.memoryCache != null) {
                // Picasso and getCached read one shared cache, so a bitmap stored by either is
                // seen by both.
                builder.memoryCache(new CacheAdapter(this.memoryCache));
            }
            return new Request(this.context, builder.build(), this.memoryCache);
        }
    }

    /**
     * Lets Picasso keep its decoded bitmaps in the app's memory cache.
     */
    private static final class CacheAdapter implements Cache {
        private final MemoryCache cache;

        CacheAdapter(MemoryCache cache) {
            this.cache = cache;
        }

        @Override
        public Bitmap get(String key) {
            return this.cache.get(key);
        }

        @Override
        public void set(String key, Bitmap bitmap) {
            this.cache.set(key, bitmap);
        }

        @Override
        public int size() {
            return this.cache.size();
        }

        @Override
        public int maxSize() {
            return this.cache.maxSize();
        }

        @Override
        public void clear() {
            this.cache.clear();
        }

        @Override
        public void clearKeyUri(String keyPrefix) {
            // The memory cache cannot remove by prefix, so everything goes.
            this.cache.clear();
        }
    }
}
