package com.torlanix.data.model.notify;

import java.util.ArrayList;

/**
 * Reply of the push profile call: every push notification setting of the device.
 */
public class NotifyProfileReturnCode {

    /**
     * These public fields have no annotations, so their names must match the reply keys, case
     * included.
     */
    public String ReturnCode;
    public String Message;
    public NotifyProfileData Data;

    public static class NotifyProfileData {

        public ArrayList<NotifyProfile> APPPushProfileList;
    }
}
