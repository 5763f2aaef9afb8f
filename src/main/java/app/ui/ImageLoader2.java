/*
 * Wraps a process-wide Picasso-style Request instance built with its own memory cache, an OkHttp
 * downloader and RGB_565 bitmaps, and loads URLs into image views, callback targets or blocking
 * bitmaps. Each load goes through prepareRequest, which tags the request with the stored context
 * and sets one resource as both the placeholder and the error image. init must run before any URL
 * load, because an instance made by getInstance has placeholder 0, which prepareRequest rejects.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.jakewharton.picasso.OkHttp3Downloader;

import java.io.IOException;

public class ImageLoader2 {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ImageLoader2 instance;
    public Request picasso;
    /**
     * Tag on every prepared request; ForwardingScrollListener pauses and resumes requests by this
     * same context, and getInstance keeps whatever context its first caller passes.
     */
    public Context context;
    private int placeholderResId;
    public MemoryCache memoryCache;
    private OkHttp3Downloader downloader;

    /**
     * @param context       The application context, used for caching.
     * @param placeholderId The placeholder resource you want to show when image loading.
     */
    private ImageLoader2(final Context context, int placeholderId) {
        this.context = context;
        this.memoryCache = new MemoryCache(context);
        this.downloader = new OkHttp3Downloader(ArticleDetailItem.buildHttpClient(ShopApplication
                        .getServerConfig(),
                null, null));
        // The checks below follow the builder's own rules: the cache and the downloader must be
        // non-null, and each may be set only once.
        Request.Builder builder = new Request.Builder(context);
        MemoryCache memoryCache = this.memoryCache;
        if (memoryCache == null) {
            throw new IllegalArgumentException("Memory cache must not be null.");
        }
        if (builder.memoryCache != null) {
            throw new IllegalStateException("Memory cache already set.");
        }
        builder.memoryCache = memoryCache;
        OkHttp3Downloader downloader = this.downloader;
        if (downloader == null) {
            throw new IllegalArgumentException("Downloader must not be null.");
        }
        if (builder.downloader != null) {
            throw new IllegalStateException("Downloader already set.");
        }
        builder.downloader = downloader;
        Bitmap.Config config = Bitmap.Config.RGB_565;
        if (config == null) {
            throw new IllegalArgumentException("Bitmap config must not be null.");
        }
        builder.config = config;
        this.picasso = builder.build();
        this.placeholderResId = placeholderId;
    }

    public static void init(ShopApplication application, final int placeholderId) {
        // Replaces any existing instance unconditionally, with loading_placeholder as the
        // placeholder resource.
        instance = new ImageLoader2(application, R.drawable.loading_placeholder);
    }

    public static ImageLoader2 getInstance(final Context context) {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    // Fallback when init has not run: placeholder 0, which makes every later URL
                    // load throw in prepareRequest.
                    instance = new ImageLoader2(context, 0);
                }
            }
        }
        return instance;
    }

    private RequestCreator prepareRequest(String url, int
            placeholderId) {
        String imgUrl = url;
        RequestCreator creator = this.picasso.load(imgUrl);
        Context tempTag = this.context;
        if (tempTag == null) {
            throw new IllegalArgumentException("Tag invalid.");
        }
        // A creator accepts its tag only once, so a fresh creator from load is required.
        if (creator.context != null) {
            throw new IllegalStateException("Tag already set.");
        }
        creator.context = tempTag;
        // Goes on only when creator.noPlaceholder is true; a zero id then throws, and a valid id
        // becomes both the placeholder and the error image.
        if (!creator.noPlaceholder) {
            throw new IllegalStateException("Already explicitly declared as no placeholder.");
        } else if (placeholderId == 0) {
            throw new IllegalArgumentException("Placeholder image resource invalid.");
        } else {
            creator.placeholderResId = placeholderId;
            if (placeholderId == 0) {
                throw new IllegalArgumentException("Error image resource invalid.");
            } else {
                creator.errorResId = placeholderId;
                return creator;
            }
        }
    }

    public final void load(String url, ImageView imageView) {
        // Null or empty URLs show the placeholder directly without creating a request.
        if (url != null && !"".equals(url)) {
            this.prepareRequest(url, this.placeholderResId).into(imageView, null);
        } else {
            imageView.setImageResource(this.placeholderResId);
        }
    }

    /**
     * Loads the image into the given target, serving it from the memory cache when possible.
     */
    public final void loadInto(String url, ImageTarget imageTarget) {
        if (url != null && !"".equals(url)) {
            RequestCreator creator = this.prepareRequest(url, this.placeholderResId);
            long startTimeNanos = System.nanoTime();
            // prepareRequest has already run, so a bad placeholder throws before this check; any
            // call off the main thread throws here.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                throw new IllegalStateException("Method call should happen from the main thread.");
            }
            if (imageTarget == null) {
                throw new IllegalArgumentException("Target must not be null.");
            } else {
                Target.Data data = creator.data;
                // With no URI and no resource id, any pending request for the target is cancelled
                // and no load is made.
                if (data.uri == null && data.resourceId == 0) {
                    creator.request.cancelRequest(imageTarget);
                    if (!creator.noPlaceholder || creator.placeholderResId == 0) {
                        return;
                    }
                    creator.request.context.getResources().getDrawable(creator
                            .placeholderResId);
                } else {
                    Target target = creator.createTarget(startTimeNanos);
                    // The cache key is the loaded URI (or resource id) followed by a newline.
                    String requestKey = (data.uri != null ? data.uri.toString() : String.valueOf(data.resourceId)) + '\n';
                    // A memory cache hit is delivered at once and skips the network request
                    // (memory policy 0 always allows reading from memory).
                    Bitmap bitmap = creator.request.getCached(requestKey);
                    if (bitmap != null) {
                        // Drops any older pending load for this target, then delivers the cached
                        // bitmap synchronously.
                        creator.request.cancelRequest(imageTarget);
                        Request.LoadedFrom f = Request.LoadedFrom.MEMORY;
                        imageTarget.onLoaded(bitmap);
                        return;
                    }
                    if (creator.noPlaceholder && creator.placeholderResId != 0) {
                        creator.request.context.getResources()
                                .getDrawable
                                (creator.placeholderResId);
                    }
                    // On a cache miss the action carries the same key, the context tag and the
                    // error resource, and the result reaches imageTarget through it.
                    ImageAction action = new ImageAction(creator
                            .request, imageTarget, target, 0, 0, null, requestKey, creator
                            .context, creator.errorResId);
                    creator.request.submit(action);
                }
            }
        } else {
            // Empty URL: onFailed is called at once and no request is made.
            this.context.getResources().getDrawable(this.placeholderResId);
            imageTarget.onFailed();
        }
    }

    /**
     * Stops a pending load into the view.
     */
    public final void cancel(ImageView imageView) {
        this.picasso.cancelRequest(imageView);
    }

    public final Bitmap loadBitmapSync(String imgUrl) {
        try {
            if (imgUrl != null && !"".equals(imgUrl)) {
                // Blocking fetch through the same tagged request, with its placeholder and error
                // resource.
                return this.prepareRequest(imgUrl, this.placeholderResId).get();
            } else {
                // An empty URL decodes the placeholder resource instead of fetching.
                return BitmapFactory.decodeResource(this.context.getResources(), this
                        .placeholderResId);
            }
        } catch (IOException e) {
            // Any IOException is logged with the URL, then one retry runs through a plain request
            // with no tag or placeholder; the retry only decides which marker is logged, and this
            // path returns null.
            Crashlytics.logException(new Exception("LoadImageSyncException " + ",Url:" +
                    imgUrl + ",Exception:" + e));
            e.printStackTrace();

            try {
                Request.get(this.context).load(imgUrl).get();
                Crashlytics.logException(new Exception("PicassoLoadImageSuccess"));
            } catch (IOException e1) {
                e1.printStackTrace();
                Crashlytics.logException(new Exception("PicassoLoadImageFailed"));
            }
        }
        return null;
    }

}
