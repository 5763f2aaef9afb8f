/*
 * A started, sticky service that turns location records into geofences whose transitions go to
 * GeofenceTransitionService. When KeyValueLookup.hasEighthKey() is true, onCreate hooks a location
 * refresh listener and schedules a periodic refresh. connectApiClient creates and connects the
 * Play services client. When the connection succeeds, onConnected either requests a location list
 * from the server, if location permission is held, or registers geofences from models already in
 * the local store. apiClient and geoDao are shared by all paths. registerGeofences does nothing
 * unless apiClient is connected, so connectApiClient must run and the connection must succeed
 * first.
 */
package app.ui;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.torlanix.data.model.newlbs.DONETLbsList;
import com.torlanix.data.model.newlbs.LBSDatum;
import com.torlanix.data.model.newlbs.LocationList;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

public class GeofenceService extends Service implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    O2OLBSGeoModelStore geoDao = new O2OLBSGeoModelStore(ShopApplication.getInstance());
    GoogleApiClient apiClient;

    public GeofenceService() {
    }

    // Builds the client when Play services are available and (re)connects it.
    static void connectApiClient(GeofenceService service) {
        // The client is built only when Play services report SUCCESS. Otherwise apiClient keeps
        // whatever value it had before.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(service) == ConnectionResult.SUCCESS) {
            service.apiClient = new GoogleApiClient.Builder(service.getApplicationContext())
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(service)
                    .addOnConnectionFailedListener(service)
                    .build();
        }

        if (service.apiClient != null && service.apiClient.isConnected()) {
            service.apiClient.disconnect();
        }

        if (service.apiClient != null) {
            // connect() is asynchronous; the result arrives later through onConnected or
            // onConnectionFailed.
            service.apiClient.connect();
        }
    }

    static void requestLocationUpdate(GeofenceService service) {
        LocationHelper.getInstance(service.getApplicationContext()).requestLocationUpdates();
    }

    // Stores the received locations and registers them as geofences.
    static void registerLbsList(GeofenceService service, DONETLbsList lbsList) {
        // The datum and its location list are checked for null before the list size is read.
        if (lbsList != null && lbsList.getDatum() != null && lbsList.getDatum().getLocationLists() != null
                && lbsList.getDatum().getLocationLists().size() > 0) {
            ArrayList<O2OLBSGeoModel> modelList = new ArrayList<>();
            LBSDatum datum = lbsList.getDatum();

            if (datum.getLocationLists() != null) {
                for (LocationList locationList : datum.getLocationLists()) {
                    modelList.add(O2OLBSGeoModel.Builder(locationList, datum));
                }
            }

            // The models are handed to the store even when registerGeofences later skips
            // registration because the client is not connected.
            service.geoDao.storeGeoModels(modelList);

            if (modelList.size() > 0) {
                // The same request code and target are used in onConnected. With
                // FLAG_UPDATE_CURRENT both paths get the same PendingIntent and deliver
                // transitions to the same service.
                PendingIntent pIntent = PendingIntent.getService(service, 630, new Intent(service, GeofenceTransitionService.class), PendingIntent.FLAG_UPDATE_CURRENT);
                service.registerGeofences(buildGeofences(modelList), pIntent);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (KeyValueLookup.hasEighthKey()) {
            LocationHelper.getInstance(getApplicationContext()).setCallback(new LocationRefreshListener(this));
            GeofenceAlarmScheduler.scheduleGeofenceRefresh(getApplicationContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing apiClient afterwards means any later registerGeofences call on this instance
        // sees no client and does nothing.
        if (this.apiClient != null) {
            this.apiClient.disconnect();
        }

        this.apiClient = null;

        O2OLBSGeoModelStore store = this.geoDao;
        // The store's database is closed only if it is open. onConnected reopens it when it finds
        // it null or closed.
        if (store.database != null && store.database.isOpen()) {
            store.database.close();
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Returning null makes the service start-only; clients cannot bind to it.
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);

        // START_STICKY asks the system to recreate the service after it is killed. The restart
        // calls onStartCommand with a null intent.
        return Service.START_STICKY;
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        if (KeyValueLookup.hasEighthKey()) {
            new LocationPermissionChecker();
            if (LocationPermissionChecker.hasPermission(GeofenceService.this)) {
                LocationHelper locationManager = LocationHelper.getInstance(getApplicationContext());
                Location location = locationManager.getLastLocation();

                // The branch depends on LocationHelper's lastLocation field, not on the value
                // returned above.
                boolean valid = LocationHelper.getInstance(getApplicationContext()).lastLocation != null;
                if (!valid) {
                    // With no last fix the list is requested without coordinates and handled by
                    // LbsSubscriber. Otherwise the fix's latitude and longitude are sent and
                    // LbsListSubscriber handles the reply.
                    TorlaNixApiClient.fetchLbsList(630, null, null)
                        .subscribe(new LbsSubscriber(GeofenceService.this));
                } else {
                    TorlaNixApiClient.fetchLbsList(630, location.getLatitude(), location.getLongitude())
                        .subscribe(new LbsListSubscriber(GeofenceService.this));
                }
            } else {
                // The database may be unopened or closed by an earlier onDestroy, so it is opened
                // before geoModelDao is queried.
                if (GeofenceService.this.geoDao.database == null || !GeofenceService.this.geoDao.database.isOpen()) {
                    GeofenceService.this.geoDao.openDatabase();
                }

                // The query has no conditions, so every stored model is turned into a geofence.
                List<O2OLBSGeoModel> modelList = geoDao.geoModelDao.queryBuilder().build().list();
                if (modelList != null && modelList.size() > 0) {
                    Intent gtsIntent = new Intent(GeofenceService.this, GeofenceTransitionService.class);
                    PendingIntent pIntent = PendingIntent.getService(GeofenceService.this, 630, gtsIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    List<Geofence> geofences = buildGeofences(modelList);
                    registerGeofences(geofences, pIntent);
                }
            }
        }
    }

    @SuppressWarnings("MissingPermission")
    final void registerGeofences(final List<Geofence> geofences, final PendingIntent geofencePendingIntent) {
        // A null or not-yet-connected client makes the whole call a no-op; nothing is retried.
        boolean isConnected = this.apiClient != null && this.apiClient.isConnected();

        if (isConnected) {
            // GeofencingRequest.Builder rejects a request with no geofences, so both callers check
            // that their model list is non-empty first.
            GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
            GeofencingRequest request = builder.addGeofences(geofences).build();

            LocationServices.GeofencingApi.addGeofences(this.apiClient, request, geofencePendingIntent);
        }
    }

    /**
     * Builds one circular geofence per model. The request ID is the location ID as a string, so
     * two models with the same ID share an ID, and Play services replaces the earlier fence with
     * the later one. Latitude and longitude are parsed from strings, so a non-numeric value throws
     * NumberFormatException and no list is returned.
     */
    static ArrayList<Geofence> buildGeofences(final List<O2OLBSGeoModel> lbsList) {
        ArrayList<Geofence> geofences = new ArrayList<>();

        for (O2OLBSGeoModel model: lbsList) {
            geofences.add(new Geofence.Builder()
                    .setRequestId(String.valueOf(model.getLocationId()))
                    .setTransitionTypes(model.getTransitionType())
                    .setExpirationDuration(model.getExpirationDuration())
                    .setCircularRegion(Double.parseDouble(model.getLatitude()), Double.parseDouble(model.getLongitude()), model.getRadius())
                    .build());
        }

        return geofences;
    }
}
