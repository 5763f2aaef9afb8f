/* Stand-in for the Stetho debug bridge, which no registry serves here: opens no inspector. */
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
