package com.torlanix.data.model.notify;

import java.util.ArrayList;

/**
 * Body of the push profile update call.
 */
public class NotifyProfileInputData {

    /**
     * Under Gson, the field name as spelled here is the JSON key.
     */
    public ArrayList<NotifyProfile> appPushProfileDataEntites;
}
