package app.ui;

/**
 * Owner of the push profile list that a GeofenceAlarmScheduler filters.
 */
public interface NotifyProfileHost {
}
