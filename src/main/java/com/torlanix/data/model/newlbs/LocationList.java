/*
 * Gson fills one store's id, name and coordinates. Latitude and longitude stay strings, and
 * Builder copies them unchanged into O2OLBSGeoModel.
 */
package com.torlanix.data.model.newlbs;

import com.google.gson.annotations.SerializedName;

/**
 * One store of a location campaign.
 */
public class LocationList {

    /**
     * The store id. Together with the campaign id, it identifies an O2OLBSGeoModel.
     */
    @SerializedName("Id")
    private int mId;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Latitude")
    private String mLatitude;
    @SerializedName("Longitude")
    private String mLongitude;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }
}
