/* Stand-in for the GCM InstanceID API, which no registry serves here: makes a local random token and keeps it in SharedPreferences. */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private static final String PREFS_NAME = "stand_in_instance_id";

    private static InstanceID instance;

    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new InstanceID(app != null ? app : context);
        }
        return instance;
    }

    /** Returns the stored token for this sender and scope, making and storing one the first time. */
    public synchronized String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        // The extras are not used here; Google Play services sends them with its token request.
        String key = "token|" + authorizedEntity + "|" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            if (!prefs.edit().putString(key, token).commit()) {
                throw new IOException("could not store token");
            }
        }
        return token;
    }
}
