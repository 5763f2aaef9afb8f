package com.torlanix.data.model.newlbs;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the LBS list call: the location campaign and its stores.
 */
public class DONETLbsList {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    /**
     * Null when the reply has no Data key; the campaign and its stores sit inside it.
     */
    @SerializedName("Data")
    private LBSDatum mDatum;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public LBSDatum getDatum() {
        return mDatum;
    }
}
