/*
 * Does two separate jobs. As a predicate, it accepts NotifyProfile objects whose type equals the
 * name of NotifyProfileType.TARGET. Its static method schedules a single broadcast to the geofence
 * refresh receiver six hours from now and replaces any earlier alarm.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.o2oshop.geofence.O2ORefreshGeofencesReceiver;

import java.util.Calendar;

public class GeofenceAlarmScheduler implements CollectionUtils.Predicate {
    private NotifyProfileHost host;

    GeofenceAlarmScheduler(NotifyProfileHost host) {
        this.host = host;
    }

    @Override
    public final boolean test(Object object) {
        // A profile with a null type makes this throw NullPointerException.
        return ((NotifyProfile) object).type.equals(NotifyProfileType.TARGET.name());
    }

    public GeofenceAlarmScheduler() {
    }

    public static void scheduleGeofenceRefresh(Context context) {
        Calendar calendar = Calendar.getInstance();
        // Field 10 is Calendar.HOUR, so this adds six hours to the current time.
        calendar.add(10, 6);
        Intent intent = new Intent(context, O2ORefreshGeofencesReceiver.class);
        intent.setAction(O2ORefreshGeofencesReceiver.refreshAction);
        // 1073741824 is PendingIntent.FLAG_ONE_SHOT. The same request code and intent resolve to a
        // matching PendingIntent, which lets cancel below find an alarm set by an earlier call.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, 1073741824);
        AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
        // Cancelling first ensures at most one pending refresh alarm.
        alarmManager.cancel(pendingIntent);
        // Type 0 is AlarmManager.RTC_WAKEUP: the time is wall-clock milliseconds, and the device
        // wakes when the alarm fires.
        alarmManager.set(0, calendar.getTimeInMillis(), pendingIntent);
    }
}
