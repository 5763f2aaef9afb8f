package app.ui;

import android.net.Uri;

/**
 * Values the welcome page collects before it navigates on.
 */
public final class ExtraStore {

    private ExtraStore() {
    }

    /**
     * Holds the target of a deferred app link, if one was found.
     */
    public static final class Holder {
        /**
         * Null until a target is set, and getTargetUri returns null until then.
         */
        private Uri targetUri;

        public final void setTargetUri(Uri targetUri) {
            this.targetUri = targetUri;
        }

        public final Uri getTargetUri() {
            return targetUri;
        }
    }
}
