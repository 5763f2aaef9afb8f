/*
 * Broadcast receiver that acts only on the refresh action. When Google Play services report
 * SUCCESS, it starts GeofenceService if KeyValueLookup.hasEighthKey() is true, and then always
 * asks GeofenceAlarmScheduler to schedule the next refresh. Any other action, or unavailable Play
 * services, does nothing at all, so no further refresh gets scheduled from here in those cases.
 */
package com.torlanix.o2oshop.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import app.ui.ShopApplication;
import app.ui.GeofenceAlarmScheduler;
import app.ui.GeofenceService;
import app.ui.KeyValueLookup;

public class O2ORefreshGeofencesReceiver extends BroadcastReceiver {
    public static String refreshAction = "com.torlanix.o2oshop.geofence.REFRESH_GEOFENCES";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals(refreshAction)) {
            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            int result = availability.isGooglePlayServicesAvailable(context);
            boolean isAvailable = (result == ConnectionResult.SUCCESS);

            // Returning here skips both the service start and the rescheduling below.
            if (!isAvailable) {
                return;
            }

            if (KeyValueLookup.hasEighthKey()) {
                // The service is started from the application instance, not from the receiver's
                // context.
                ShopApplication.getInstance().startService(new Intent(ShopApplication.getInstance(), GeofenceService.class));
            }
            GeofenceAlarmScheduler.scheduleGeofenceRefresh(context);
        }
    }
}
