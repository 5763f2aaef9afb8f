/*
 * Keeps one process-wide helper around the Play services fused location client. Permission and
 * Play services availability are checked once, in the constructor. Without Play services there is
 * no client, and every method that uses the client does nothing. setCallback either connects,
 * after which onConnected starts updates, or requests updates at once if already connected. Each
 * update is stored before the callback hears of it, and getLastLocation falls back to fixed
 * coordinates until the first update arrives.
 */
package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.PermissionChecker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.List;

public class LocationHelper implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Used for both the normal and the fastest interval, so updates come about every 10 seconds
     * and never faster.
     */
    private static final long UPDATE_INTERVAL_MS = 10000;
    private static LocationHelper instance;
    /**
     * Null until the first update arrives; read it through getLastLocation to get the fallback.
     */
    public Location lastLocation;
    private Context context;

    /**
     * Read only at construction, so a permission granted afterwards is not seen by the existing
     * instance.
     */
    private boolean hasPermission = false;

    private GoogleApiClient googleApiClient;

    public LocationCallback callback;

    private LocationHelper(Context context) {
        int permission = PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        hasPermission = permission == PackageManager.PERMISSION_GRANTED;

        // Holds the application context rather than the one passed in, so the singleton does not
        // keep an Activity alive.
        this.context = context.getApplicationContext();
        boolean hasPlayService = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context) ==
                ConnectionResult.SUCCESS;
        if (hasPlayService) {
            googleApiClient = new GoogleApiClient.Builder(this.context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
    }

    /**
     * Only the first call's context is used; later arguments are ignored once the instance exists.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }

    public final boolean isLocationAvailable() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> allProviders = locationManager.getProviders(true);
        for (int i = 0, length = allProviders.size(); i < length; i++) {
            String name = allProviders.get(i);
            // Matches enabled providers by substring. For example, ["passive", "network"] returns
            // true at "network", while only "passive" being enabled gives false.
            if (name.indexOf(LocationManager.GPS_PROVIDER) > -1 || name.indexOf(LocationManager.NETWORK_PROVIDER) > -1) {
                return true;
            }
        }

        return false;
    }

    public final Location getLastLocation() {
        return (lastLocation == null) ? getDefaultLocation() : lastLocation;
    }

    public static Location getDefaultLocation() {
        // Each call builds a new Location with the GPS provider name and the same fixed latitude
        // and longitude.
        Location defaultLocation = new Location(LocationManager.GPS_PROVIDER);
        defaultLocation.setLatitude(25.038141d);
        defaultLocation.setLongitude(121.550246d);
        return defaultLocation;
    }

    public final void disconnect() {
        boolean isConnected = googleApiClient != null && googleApiClient.isConnected();
        if (isConnected) {
            // Updates are removed while the client is still connected, since removal needs a
            // connected client; the callback and lastLocation are kept.
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // No reconnect is attempted here; the callback only learns that location is unavailable.
        if (callback != null) {
            callback.onLocationUnavailable();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        boolean isConnected = googleApiClient != null && googleApiClient.isConnected();
        if (isConnected) {
            LocationRequest request = LocationRequest.create();
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            request.setInterval(UPDATE_INTERVAL_MS);
            request.setFastestInterval(UPDATE_INTERVAL_MS);
            // Runs once a connect started by setCallback succeeds, using the same request that
            // requestLocationUpdates builds.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, request, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // The location is stored before notifying, so a callback that calls getLastLocation
        // already sees this fix.
        this.lastLocation = location;
        if (callback != null) {
            callback.onLocationFound(location);
        }
    }

    public final void requestLocationUpdates() {
        boolean isConnected = googleApiClient != null && googleApiClient.isConnected();
        if (isConnected) {
            LocationRequest request = LocationRequest.create();
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            request.setInterval(UPDATE_INTERVAL_MS);
            request.setFastestInterval(UPDATE_INTERVAL_MS);
            // Requesting again with the same listener replaces the earlier request rather than
            // adding a second one.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, request, this);
        }
    }

    public final void removeLocationUpdates() {
        boolean isConnected = googleApiClient != null && googleApiClient.isConnected();
        if (isConnected) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }

    public final void setCallback(LocationCallback callback) {
        this.callback = callback;

        // Without permission the callback is stored, but this call does not connect.
        if (!hasPermission) {
            return;
        }

        boolean isConnected = googleApiClient != null && googleApiClient.isConnected();
        if (!isConnected) {
            if (googleApiClient != null) {
                googleApiClient.connect();
            }
        } else if (callback != null) {
            requestLocationUpdates();
        }
    }

    public interface LocationCallback {
        void onLocationFound(Location location);

        void onLocationUnavailable();
    }
}
