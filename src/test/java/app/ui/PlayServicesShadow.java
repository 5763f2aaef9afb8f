package app.ui;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's Google Play services, which Robolectric's device lacks: they are there and up to
 * date, so the app registers for push (through the GCM stand-in of stubs/). Set for every run in
 * robolectric.properties.
 */
@Implements(GoogleApiAvailability.class)
public class PlayServicesShadow {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        // Answers SUCCESS for any context, so the app always takes the Play services path, push
        // registration included.
        return ConnectionResult.SUCCESS;
    }
}
