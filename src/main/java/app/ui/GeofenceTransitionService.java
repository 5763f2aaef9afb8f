/*
 * Background IntentService that turns geofence entry events into one local notification. For
 * transition 1, Geofence.GEOFENCE_TRANSITION_ENTER, it filters the triggering geofences through
 * GeofenceLbsFilter and keeps one record. When several remain, that is the first after sorting
 * with DistanceComparator. It then logs an analytics event and builds a notification whose tap
 * launches WelcomePageActivity with extras naming the LBS record, the location and a NotifyMessage
 * target. Error events and other transitions produce nothing.
 */
package app.ui;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;

import java.util.Collections;
import java.util.List;

public class GeofenceTransitionService extends IntentService
{
    /**
     * Created once per service instance and reused for every intent handled.
     */
    private GeofenceLbsFilter filter;

    public GeofenceTransitionService()
    {
        // IntentService uses this name for its worker thread.
        super(TAG);
        this.filter = new GeofenceLbsFilter();
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        // A null event and an event flagged with an error both end the call without a
        // notification.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent != null)
            if (geofencingEvent.hasError())
                geofencingEvent.getErrorCode();
            else
                switch (geofencingEvent.getGeofenceTransition())
                {
                    case 1:
                        List<Geofence> geofences = geofencingEvent.getTriggeringGeofences();
                        if (geofences != null && geofences.size() > 0)
                        {
                            List<O2OLBSGeoModel> filterGeofences = filter.filterGeofences(geofences);
                            if (filterGeofences.size() > 0)
                            {
                                O2OLBSGeoModel geo;
                                // With several valid records, DistanceComparator decides which one
                                // becomes the notification, and the rest are dropped.
                                if (filterGeofences.size() == 1)
                                {
                                    geo = filterGeofences.get(0);
                                }
                                else if (filterGeofences.size() > 1)
                                {
                                    Collections.sort(filterGeofences, new DistanceComparator());
                                    geo = filterGeofences.get(0);
                                }
                                else
                                {
                                    geo = new NullGeoModel();
                                }
                                // NullGeoModel stands for no record; only a real record produces
                                // the analytics event and a notification.
                                if (!(geo instanceof NullGeoModel))
                                {
                                    String lbsName = geo.getLbsName();
                                    String locationName = geo.getLocationName();
                                    // The custom dimensions carry a fixed "630", the package name
                                    // and the location name; the event label is the LBS name.
                                    AnalyticsTracker.trackEventAll("lbs_log", "receive_lbs", lbsName, new HitBuilders.EventBuilder().setCustomDimension(AnalyticsTracker.getTypeOne(), "630").setCustomDimension(AnalyticsTracker.getTypeTwo(), ShopApplication.getInstance().getPackageName()).setCustomDimension(AnalyticsTracker.getTypeFour(), locationName).build());
                                    NotificationBuilderHolder notificationBuilderHolder = new NotificationBuilderHolder(this);
                                    String geoName = geo.getGeoName();
                                    O2OLBSGeoModel lbsGeo = geo;
                                    NotifyMessage notifyMessage = new NotifyMessage();

                                    // The record type selects the NotifyMessage target. "location"
                                    // maps to LocationList, "coupon" to Coupon with the coupon id
                                    // in CustomField1, and anything else to ShopHome.
                                    if ("location".equals(lbsGeo.getType()))
                                    {
                                        notifyMessage.TargetType = NotifyTargetType.LocationList.toString();
                                    }
                                    else if ("coupon".equals(lbsGeo.getType()))
                                    {
                                        notifyMessage.TargetType = NotifyTargetType.Coupon.toString();
                                        notifyMessage.CustomField1 = String.valueOf(lbsGeo.getCouponId());
                                    }
                                    else
                                    {
                                        notifyMessage.TargetType = NotifyTargetType.ShopHome.toString();
                                    }
                                    // These extras and the NotifyMessage travel to
                                    // WelcomePageActivity, together with LbsNotifyTarget.class
                                    // under RedirectExtras.ACTIVITY_EXTRA.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("com.torlanix.o2o.lbsId",geo.getLbsName());
                                    bundle.putString("com.torlanix.o2o.locationId",geo.getLocationName());
                                    bundle.putParcelable("com.torlanix.o2o.notify.message",notifyMessage);
                                    RedirectExtras redirectExtras = new RedirectExtras();
                                    redirectExtras.intent = new Intent(this, WelcomePageActivity.class);
                                    // NEW_TASK is required to start an activity from a service
                                    // context. CLEAR_TASK discards any existing task, so the app
                                    // starts again from the welcome page.
                                    redirectExtras.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    redirectExtras.intent.putExtra(RedirectExtras.ACTIVITY_EXTRA, LbsNotifyTarget.class);
                                    redirectExtras.intent.putExtras(bundle);

                                    // With a fixed request code and FLAG_UPDATE_CURRENT, a later
                                    // event replaces the extras of the earlier pending intent, so
                                    // tapping an older notification opens the latest record.
                                    PendingIntent notificationIntent = PendingIntent.getActivity(this, 630, redirectExtras.intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    notificationBuilderHolder.builder.setContentText(geoName);
                                    notificationBuilderHolder.builder.setContentIntent(notificationIntent);
                                    notificationBuilderHolder.builder.setTicker(geo.getGeoName());
                                    notificationBuilderHolder.builder.setContentTitle(getString(R.string.app_name));
                                    notificationBuilderHolder.builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                                    // The notification is posted under a fixed id, so a new one
                                    // replaces any still shown from an earlier event.
                                    Notification notification = notificationBuilderHolder.builder.build();
                                    ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(134217728, notification);
                                }
                            }
                        }
                        break;
                }
    }

    /**
     * Passed to super as the IntentService name.
     */
    private static final String TAG = GeofenceTransitionService.class.getName();
}
