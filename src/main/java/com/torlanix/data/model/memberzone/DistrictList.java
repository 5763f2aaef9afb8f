package com.torlanix.data.model.memberzone;

import com.google.gson.annotations.SerializedName;

/**
 * A district of a city with its zip code.
 */
public class DistrictList {

    @SerializedName("District")
    private String mDistrict;
    /**
     * Reads as 0 when absent. Because it is an int, it cannot keep leading zeros.
     */
    @SerializedName("ZipCode")
    private int mZipCode;

    public String getDistrict() {
        return mDistrict;
    }

    public int getZipCode() {
        return mZipCode;
    }
}
