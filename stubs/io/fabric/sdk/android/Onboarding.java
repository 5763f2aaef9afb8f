/* Stand-in for the Fabric onboarding kit, which no registry serves here: only holds a context. */
package io.fabric.sdk.android;

import android.content.Context;

public class Onboarding {
    private final Context context;

    public Onboarding(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
