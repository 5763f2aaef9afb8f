/*
 * List entry wrapping a non-null URL string for URL-type rows.
 */
package app.ui;

import android.support.annotation.NonNull;

public class UrlItem implements ECouponEventMarker {
    @NonNull
    public String url;

    public UrlItem(@NonNull String url) {
        this.url = url;
    }
}
