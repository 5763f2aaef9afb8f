package com.torlanix.event;

/**
 * Posted when a push token is available; mType is the request code the registration was started
 * with.
 */
public class GCMRegEvent {
    /**
     * Set together, so a subscriber can tell which registration request the token answers.
     */
    public final String mRegId;
    public final int mType;

    public GCMRegEvent(String regId, int type) {
        this.mRegId = regId;
        this.mType = type;
    }
}
