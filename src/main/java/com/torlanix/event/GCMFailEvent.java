package com.torlanix.event;

/**
 * Posted when push registration failed; mType is the request code the registration was started
 * with.
 */
public class GCMFailEvent {
    /**
     * Public and final, so it can be read without a getter and cannot change once posted.
     */
    public final int mType;

    public GCMFailEvent(int type) {
        this.mType = type;
    }
}
