package com.torlanix.data.model.notify;

/**
 * One push notification setting: its type and whether it is on.
 */
public class NotifyProfile {

    public String type;
    public boolean switchValue;
}
