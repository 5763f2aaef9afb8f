package com.torlanix.data.model.openapp;

/**
 * App status from the server: Status "online", or another value with OfflineMessage to show.
 */
public class AppNotificationData {
    /**
     * Public field names serve as the JSON keys as they stand.
     */
    public String Status;
    public String OfflineMessage;
}
