package com.torlanix.data.model.notify;

/**
 * The device registration for push notifications; sent encrypted as JSON.
 */
public class NotifyRegister {

    /**
     * The field names, case included, are the JSON keys; renaming one changes the key.
     */
    public String UDID;
    public int ShopID;
    public String platformID;
    public String token;
}
