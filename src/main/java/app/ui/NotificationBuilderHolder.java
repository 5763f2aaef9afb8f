/*
 * Wrapper that exposes a public NotificationCompat.Builder. The builder is made from a
 * GeofenceTransitionService by AlbumDetailItem, or left null by the no-argument constructor.
 */
package app.ui;

import android.support.v4.app.NotificationCompat;

/**
 * Holds a notification builder.
 */
public class NotificationBuilderHolder {

    public NotificationBuilderHolder(GeofenceTransitionService context) {
        this.builder = AlbumDetailItem.createNotificationBuilder(context);
    }

    public NotificationBuilderHolder() {
    }

    public NotificationCompat.Builder builder;
}
