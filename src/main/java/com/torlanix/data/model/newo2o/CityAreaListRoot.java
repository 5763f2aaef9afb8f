/*
 * Gson maps the city area reply: ReturnCode, Message, and Data parsed as CityAreaListData, which
 * holds the city groups and the overseas flag.
 */
package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the city area list call.
 */
public class CityAreaListRoot {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    /**
     * Null when the reply has no Data, so the caller must check it before reading the groups.
     */
    @SerializedName("Data")
    private CityAreaListData mCityAreaListData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public CityAreaListData getCityAreaListData() {
        return mCityAreaListData;
    }
}
