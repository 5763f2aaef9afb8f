/*
 * Gson target for the reward point activity list reply. Data maps to a nested
 * RewardPointListDatum, whose RewardPointLists key holds the RewardPointList entries.
 */
package com.torlanix.data.model.reward;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Reply of the reward point activity list call.
 */
public class RewardPointRoot {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private RewardPointListDatum mRewardPointListDatum;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public RewardPointListDatum getRewardPointListDatum() {
        return mRewardPointListDatum;
    }

    /**
     * A static nested class, so Gson builds it with no outer RewardPointRoot instance. A missing
     * RewardPointLists key leaves the list null.
     */
    public static class RewardPointListDatum {

        @SerializedName("RewardPointLists")
        private ArrayList<RewardPointList> mRewardPointLists;

        public ArrayList<RewardPointList> getRewardPointLists() {
            return mRewardPointLists;
        }
    }
}
