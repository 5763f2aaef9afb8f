/*
 * Carries one non-null string as an e-coupon event marker.
 */
package app.ui;

import android.support.annotation.NonNull;

public class StringWrapper implements ECouponEventMarker {
    @NonNull
    public String value;

    public StringWrapper(@NonNull String value) {
        this.value = value;
    }
}
