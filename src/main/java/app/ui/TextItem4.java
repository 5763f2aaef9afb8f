/*
 * Holds one non-null text value as an ECouponEventMarker.
 */
package app.ui;

import android.support.annotation.NonNull;

public class TextItem4 implements ECouponEventMarker {

    @NonNull public String value;

    public TextItem4(@NonNull String value) {
        this.value = value;
    }

}
