package com.torlanix.data.model.locationwizard;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the location member request that a beacon visit sends.
 */
public class LocationWizardBeaconInfoRoot {

    /**
     * Only the return code and message are read; Gson ignores any other fields in the reply.
     */
    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
