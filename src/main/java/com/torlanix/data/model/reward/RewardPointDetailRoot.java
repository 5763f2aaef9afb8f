/*
 * Gson target for the reward point activity detail reply: a return code, a message and, under
 * Data, one RewardPointDetailDatum. An absent Data key leaves getDatum returning null.
 */
package com.torlanix.data.model.reward;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the reward point activity detail call.
 */
public class RewardPointDetailRoot {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private RewardPointDetailDatum mDatum;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public RewardPointDetailDatum getDatum() {
        return mDatum;
    }
}
