/*
 * Gson maps the reply of the store-list-by-city-area call: ReturnCode, Message, and Data as a flat
 * list of LocationListDataList stores. LocationListRoot uses the same store type.
 */
package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Reply of the store list by city area call.
 */
public class LocationListByCityRoot {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    /**
     * Null when Data is missing. The getter hands out this list itself, not a copy.
     */
    @SerializedName("Data")
    private ArrayList<LocationListDataList> mLocationListData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public ArrayList<LocationListDataList> getLocationListData() {
        return mLocationListData;
    }
}
