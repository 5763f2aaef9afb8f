/*
 * Gson target for the member reward point reply: a return code, a message and, under Data, a
 * MemberRewardPointDatum with the point total. Any absent key leaves its field null.
 */
package com.torlanix.data.model.reward;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the member reward point call.
 */
public class MemberRewardPointRoot {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private MemberRewardPointDatum mDatum;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public MemberRewardPointDatum getDatum() {
        return mDatum;
    }
}
