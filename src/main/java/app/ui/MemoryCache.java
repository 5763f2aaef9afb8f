/*
 * Wraps an android LruCache whose entries are weighed by bitmap byte count, so size and maxSize
 * are both in bytes. The limit is computed once, at construction, from the device memory class.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Least-recently-used bitmap cache for the image loader, sized at about 15% of the memory the
 * system gives the app and counted in bytes.
 */
public final class MemoryCache {
    private final LruCache<String, Bitmap> cache;

    public MemoryCache(Context context) {
        this.cache = new LruCache<String, Bitmap>(calculateMaxSize(context)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Weighs each entry by the bitmap's byte count, so eviction follows memory use
                // rather than the number of entries.
                return value.getByteCount();
            }
        };
    }

    private static int calculateMaxSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        // Uses the large-heap memory class when the manifest requests a large heap, and falls back
        // to 16 when there is no ActivityManager.
        int memoryClass = am == null ? 16 : (largeHeap ? am.getLargeMemoryClass() : am.getMemoryClass());
        // Converts megabytes to bytes, then takes a seventh. A class of 256 gives 268435456 / 7 =
        // 38347922 bytes; the fallback of 16 gives 2396745 bytes.
        return 1024 * 1024 * memoryClass / 7;
    }

    public final Bitmap get(String key) {
        if (key == null) {
            // Rejects a null key with an explicit message before it reaches the cache.
            throw new NullPointerException("key == null");
        }
        return this.cache.get(key);
    }

    public final void set(String key, Bitmap bitmap) {
        // Both the key and the bitmap must be non-null; sizeOf also calls getByteCount on the
        // stored value.
        if (key == null || bitmap == null) {
            throw new NullPointerException("key == null || bitmap == null");
        }
        this.cache.put(key, bitmap);
    }

    public final int size() {
        return this.cache.size();
    }

    public final int maxSize() {
        return this.cache.maxSize();
    }

    public final void clear() {
        // Evicts every entry, which brings size back to zero.
        this.cache.evictAll();
    }
}
