package app.ui;

import android.net.Uri;

/**
 * One queued image load, made by RequestCreator.createTarget. Request keeps its URL in pendingUrls
 * until the load is submitted.
 */
final class Target {

    /**
     * What a request loads: a URI, or a resource id when there is no URI.
     */
    static final class Data {
        Uri uri;
        /**
         * Read only when uri is null.
         */
        int resourceId;
    }
}
