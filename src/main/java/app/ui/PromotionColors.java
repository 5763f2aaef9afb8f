/*
 * Shared promotion colour RED, an opaque ARGB int that is static but not final.
 */
package app.ui;

import android.support.annotation.ColorInt;

public final class PromotionColors {

    @ColorInt
    public static int RED = 0xFFFF2750;
}
